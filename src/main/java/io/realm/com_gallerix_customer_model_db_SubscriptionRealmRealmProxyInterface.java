/*
 * Declares six getter/setter pairs. Apart from the primitive int id, every field is a boxed
 * Integer, so those five can carry null.
 */
package io.realm;

public interface com_gallerix_customer_model_db_SubscriptionRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Integer realmGet$discount();
    public void realmSet$discount(Integer value);
    public Integer realmGet$totalAmount();
    public void realmSet$totalAmount(Integer value);
    public Integer realmGet$amountUsed();
    public void realmSet$amountUsed(Integer value);
    /**
     * expiresAt and createdAt are Integer numbers, not Date objects.
     */
    public Integer realmGet$expiresAt();
    public void realmSet$expiresAt(Integer value);
    public Integer realmGet$createdAt();
    public void realmSet$createdAt(Integer value);
}
