/*
 * Declares three getter/setter pairs, an int id and two String fields, with each setter taking its
 * getter's type.
 */
package io.realm;

public interface com_gallerix_customer_model_db_ServiceRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
}
