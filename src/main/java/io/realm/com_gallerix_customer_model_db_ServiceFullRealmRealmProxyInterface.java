/*
 * Declares twelve getter/setter pairs covering an int id, several String fields, four boxed Float
 * numbers and one list of Integer values. Each setter takes exactly the type its getter returns.
 */
package io.realm;

public interface com_gallerix_customer_model_db_ServiceFullRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * The four Float accessors from here down use the boxed type, so each can carry null, which a
     * primitive float could not.
     */
    public Float realmGet$priceMin();
    public void realmSet$priceMin(Float value);
    public Float realmGet$priceMax();
    public void realmSet$priceMax(Float value);
    public Float realmGet$priceRecommended();
    public void realmSet$priceRecommended(Float value);
    public Float realmGet$serviceFee();
    public void realmSet$serviceFee(Float value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * toolsIds is typed as a RealmList of Integer rather than a plain Java list, so any
     * replacement passed to the setter must itself be a RealmList.
     */
    public RealmList<Integer> realmGet$toolsIds();
    public void realmSet$toolsIds(RealmList<Integer> value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    public String realmGet$subcategoryName();
    public void realmSet$subcategoryName(String value);
}
