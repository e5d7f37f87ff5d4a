// Stand-in for com.visilabs.Visilabs (the Visilabs SDK is not served by the registry). Events and
// logins are dropped: nothing is recorded and nothing goes over the network.
package com.visilabs;

import java.util.HashMap;

public class Visilabs {
    private static final Visilabs INSTANCE = new Visilabs();

    public static Visilabs CallAPI() {
        return INSTANCE;
    }

    public void customEvent(String pageName, HashMap<String, Object> properties) {
    }

    public void login(String exVisitorId, HashMap<String, String> properties) {
    }
}
