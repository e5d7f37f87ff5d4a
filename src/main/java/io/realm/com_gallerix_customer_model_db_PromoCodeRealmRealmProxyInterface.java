/*
 * Declares seven getter/setter pairs, one for each field, that any implementing class must supply.
 * Each realmSet$ takes the same type that its realmGet$ returns.
 */
package io.realm;

public interface com_gallerix_customer_model_db_PromoCodeRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$promoCodeId();
    public void realmSet$promoCodeId(int value);
    public String realmGet$cnt();
    public void realmSet$cnt(String value);
    /**
     * value, isPercent and expiration use the primitives float, boolean and long, so callers
     * always get a value back and can never store null.
     */
    public float realmGet$value();
    public void realmSet$value(float value);
    public boolean realmGet$isPercent();
    public void realmSet$isPercent(boolean value);
    public long realmGet$expiration();
    public void realmSet$expiration(long value);
}
