/*
 * Declares getter/setter pairs for five fields, two of them typed as other objects: author as a
 * CustomerRealm and createdAt as a java.util.Date.
 */
package io.realm;

import com.gallerix.customer.model.db.CustomerRealm;

import java.util.Date;

public interface com_gallerix_customer_model_db_ReviewRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public CustomerRealm realmGet$author();
    public void realmSet$author(CustomerRealm value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    /**
     * rating is a boxed Float, so unlike the int id it admits null as a value.
     */
    public Float realmGet$rating();
    public void realmSet$rating(Float value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
