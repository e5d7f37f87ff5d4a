package com.gallerix.customer.model.dto.auth;

/**
 * Starts a sign-up (or sign-in) by SMS code for a phone number in international form. Written in
 * Java with getters and setters because callers use both the property and the set forms.
 */
public class SignUpRequest {
    private String phone = "";
    private String signUpMode = "";

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public String getSignUpMode() { return signUpMode; }
    public void setSignUpMode(String signUpMode) { this.signUpMode = signUpMode; }
}
