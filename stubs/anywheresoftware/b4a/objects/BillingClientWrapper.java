// Plain stand-in for B4A's BillingClientWrapper: no store is reached. Connecting and querying
// succeed (every asked product exists); a purchase flow answers USER_CANCELED, unless a test has
// set completePurchases, then it reports the purchase to <prefix>_purchasesupdated.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;

public class BillingClientWrapper {
    // false unless a test sets it
    public static boolean completePurchases;
    private BA ba;
    private String prefix;
    public Client client;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        prefix = eventName;
        client = new Client();
    }

    public Object ConnectIfNeeded(BA ba) {
        Object sender = new Object();
        ba.raiseEventFromUI(sender, prefix + "_connected", result(BillingResult.OK));
        return sender;
    }

    public Object QuerySkuDetails(BA ba, String type, List ids) {
        Object sender = new Object();
        List details = new List();
        details.Initialize();
        for (int i = 0; i < ids.getSize(); i++)
            details.Add(new ProductDetails((String) ids.Get(i)));
        ba.raiseEventFromUI(sender, prefix + "_skuquerycompleted", result(BillingResult.OK), details);
        return sender;
    }

    private static BillingResultWrapper result(int code) {
        BillingResultWrapper w = new BillingResultWrapper();
        w.setObject(new BillingResult(code));
        return w;
    }

    public class Client {
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!completePurchases)
                return new BillingResult(BillingResult.USER_CANCELED);
            ArrayList<String> ids = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList)
                ids.add(p.productDetails.getProductId());
            List purchases = new List();
            purchases.Initialize();
            purchases.Add(new Purchase(ids));
            ba.raiseEventFromUI(BillingClientWrapper.this, prefix + "_purchasesupdated", result(BillingResult.OK), purchases);
            return new BillingResult(BillingResult.OK);
        }
    }

    public static class BillingResultWrapper extends AbsObjectWrapper<BillingResult> {
        public boolean getIsSuccess() {
            return getObject().getResponseCode() == BillingResult.OK;
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
    }
}
