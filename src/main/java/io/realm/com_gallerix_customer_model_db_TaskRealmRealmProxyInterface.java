/*
 * Declares fourteen getter/setter pairs mixing scalars, one linked ServiceFullRealm object and two
 * RealmList collections of other model types. The counts are primitive ints and the four flags are
 * primitive booleans, so none of them can be null, while price alone is a boxed Float.
 */
package io.realm;

import com.gallerix.customer.model.db.ImageRealm;
import com.gallerix.customer.model.db.ServiceFullRealm;
import com.gallerix.customer.model.db.WizardQuestionAnswerRealm;

public interface com_gallerix_customer_model_db_TaskRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
    public ServiceFullRealm realmGet$service();
    public void realmSet$service(ServiceFullRealm value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Float realmGet$price();
    public void realmSet$price(Float value);
    /**
     * quantity, quantityFinished and quantityRejected are three separate ints, and nothing in this
     * interface ties one to another.
     */
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public int realmGet$quantityFinished();
    public void realmSet$quantityFinished(int value);
    public int realmGet$quantityRejected();
    public void realmSet$quantityRejected(int value);
    /**
     * Both list fields are typed as RealmList, so their setters need a RealmList of
     * WizardQuestionAnswerRealm or of ImageRealm respectively, not an arbitrary java.util.List.
     */
    public RealmList<WizardQuestionAnswerRealm> realmGet$answers();
    public void realmSet$answers(RealmList<WizardQuestionAnswerRealm> value);
    public RealmList<ImageRealm> realmGet$images();
    public void realmSet$images(RealmList<ImageRealm> value);
    public boolean realmGet$confirmed();
    public void realmSet$confirmed(boolean value);
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
    public boolean realmGet$rejected();
    public void realmSet$rejected(boolean value);
    public boolean realmGet$isFromTasker();
    public void realmSet$isFromTasker(boolean value);
}
