// Stand-in support (no vendor counterpart): state shared by the billing stand-ins (Google Play
// Billing, Alipay, WeChat pay). A payment answers unpaid (user cancelled) unless a test's own call
// sets paid. Play product details come from what a test put here, else from the stand-in back end:
// GET http://127.0.0.1:18080/standin/play/products?ids=<id,id,...> answering a JSON array of
// {"productId","name","description","priceAmountMicros","priceCurrencyCode"}; ids it leaves out
// don't exist.
package standin.billing;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BillingStandIn {
    private static final String TAG = "BillingStandIn";
    public static final String PRODUCTS_URL = "http://127.0.0.1:18080/standin/play/products";

    private static volatile boolean paid;
    private static final Map<String, Product> testProducts = new ConcurrentHashMap<>();

    private BillingStandIn() {
    }

    /** For tests only: true makes the next payments succeed, false (the default) cancels them. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static boolean isPaid() {
        return paid;
    }

    /** For tests: a Play product the stand-in knows without asking the back end. */
    public static void putProduct(String productId, String description, long priceAmountMicros, String currencyCode) {
        testProducts.put(productId, new Product(productId, productId, description, priceAmountMicros, currencyCode));
    }

    /** For tests: forgets the products put, and sets unpaid. */
    public static void reset() {
        testProducts.clear();
        paid = false;
    }

    /** The known products among ids (blocking: call off the main thread). */
    public static List<Product> products(List<String> ids) {
        List<Product> found = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String id : ids) {
            Product p = testProducts.get(id);
            if (p != null) {
                found.add(p);
            } else {
                ask.add(id);
            }
        }
        if (!ask.isEmpty()) {
            found.addAll(fetch(ask));
        }
        return found;
    }

    private static List<Product> fetch(List<String> ids) {
        List<Product> list = new ArrayList<>();
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(PRODUCTS_URL + "?ids="
                    + URLEncoder.encode(String.join(",", ids), "UTF-8")).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(5000);
            if (c.getResponseCode() != 200) {
                Log.w(TAG, "products " + ids + ": HTTP " + c.getResponseCode());
                return list;
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray arr = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                String id = o.getString("productId");
                if (ids.contains(id)) {
                    list.add(new Product(id, o.optString("name", id), o.optString("description", ""),
                            o.getLong("priceAmountMicros"), o.optString("priceCurrencyCode", "USD")));
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "products " + ids + ": " + e);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
        return list;
    }

    public static final class Product {
        public final String productId;
        public final String name;
        public final String description;
        public final long priceAmountMicros;
        public final String currencyCode;

        Product(String productId, String name, String description, long priceAmountMicros, String currencyCode) {
            this.productId = productId;
            this.name = name;
            this.description = description;
            this.priceAmountMicros = priceAmountMicros;
            this.currencyCode = currencyCode;
        }

        public String formattedPrice() {
            NumberFormat f = NumberFormat.getCurrencyInstance(Locale.US);
            try {
                // Amounts are always formatted in US style, unlike Play Billing, whose formatted
                // prices follow the user's locale.
                f.setCurrency(Currency.getInstance(currencyCode));
            } catch (IllegalArgumentException ignored) {
            }
            return f.format(priceAmountMicros / 1_000_000.0);
        }
    }
}
