/*
 * Declares paired read and write accessors for a customer record's fields: avatar image, birth
 * date, city, names, gender and id.
 */
package io.realm;

import com.gallerix.customer.model.db.ImageRealm;

import java.util.Date;

public interface com_gallerix_customer_model_db_CustomerRealmRealmProxyInterface {
    /**
     * The avatar refers to another object type, ImageRealm, rather than a plain value.
     */
    public ImageRealm realmGet$avatar();
    public Date realmGet$birthDate();
    public String realmGet$city();
    public String realmGet$firstName();
    public String realmGet$gender();
    /**
     * The id is a primitive int, so unlike the other fields it can never be null.
     */
    public int realmGet$id();
    public String realmGet$lastName();
    public void realmSet$avatar(ImageRealm value);
    public void realmSet$birthDate(Date value);
    public void realmSet$city(String value);
    public void realmSet$firstName(String value);
    public void realmSet$gender(String value);
    public void realmSet$id(int value);
    public void realmSet$lastName(String value);
}
