/*
 * Declares eleven getter/setter pairs: an int id, several String fields, a Date, an int count, a
 * boxed Float and two references to other model objects, ImageRealm and AvatarBadgeRealm.
 */
package io.realm;

import com.gallerix.customer.model.db.AvatarBadgeRealm;
import com.gallerix.customer.model.db.ImageRealm;

import java.util.Date;

public interface com_gallerix_customer_model_db_TaskerRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * birthDate uses java.util.Date, a mutable object type, rather than a numeric timestamp.
     */
    public Date realmGet$birthDate();
    public void realmSet$birthDate(Date value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public int realmGet$reviewsCount();
    public void realmSet$reviewsCount(int value);
    /**
     * rating is a boxed Float and so can hold null, while reviewsCount just above is a primitive
     * int that cannot.
     */
    public Float realmGet$rating();
    public void realmSet$rating(Float value);
    public ImageRealm realmGet$avatar();
    public void realmSet$avatar(ImageRealm value);
    public AvatarBadgeRealm realmGet$avatarBadge();
    public void realmSet$avatarBadge(AvatarBadgeRealm value);
}
