// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: packages and payment (products of a class with their features, product details and GST,
// the active payment gateway, coupons, order numbers, payment verification, EasyPay token and
// response, a student's orders). Billing is a plain stand-in: no payment is ever verified here, so
// every student stays unpaid; only StubServer.markPaid (a test's in-process call) changes that.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Tables: "products" (product_id; class, product_type "fixed"|"custom", prices, gst, features as
 * comma-separated text, product_items of custom products), "payment_gateways" (the one with
 * active "1" is used), "coupons" (coupon_id; discount_type percentage|fixed, discount, optional
 * product_id and class_id, valid_from/valid_to, status), "orders" (order_id; one per checkout
 * start, status Pending until a verification marks it Failed), "payments" (every verification
 * request as received, with its result) and "easypay_tokens".
 */
final class Packages {
    static final String PRODUCTS = "products";
    static final String GATEWAYS = "payment_gateways";
    static final String COUPONS = "coupons";
    static final String ORDERS = "orders";
    static final String PAYMENTS = "payments";
    static final String TOKENS = "easypay_tokens";

    private static final String[] PRODUCT_KEYS = {"product_id", "product_type", "class", "features", "cut_off_price",
            "original_price", "heading", "subheading", "product_name", "subradio", "subradio_title"};
    private static final String[] GATEWAY_KEYS = {"payment_type", "api_username", "api_secret_key",
            "api_publishable_key", "api_signature"};
    private static final String[] ITEM_KEYS = {"subject_name", "sub_subject_name", "chapter_name", "study_material",
            "video", "test"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Random random = new SecureRandom();

    Packages(StubServer server) {
        this.store = server.store();
        store.table(PRODUCTS, "product_id");
        store.table(COUPONS, "coupon_id");
        store.table(ORDERS, "order_id");
        store.table(PAYMENTS, "payment_id");
        store.table(TOKENS, "token_id");

        server.route("getAllProducts", this::allProducts);
        server.route("getProductDetails", this::productDetails);
        server.route("getActivePaymentGateway", this::paymentGateway);
        server.route("check_coupon_for_student", this::checkCoupon);
        server.route("getOrderNumber", this::orderNumber);
        server.route("paymentVerify", this::paymentVerify);
        server.route("getEasyPayToken", this::easyPayToken);
        server.route("getEasypayResponse", this::easyPayResponse);
        server.route("getStudentPlan", this::studentPlan);
    }

    /** {student_id, class_id, device_id} -> the class's products. */
    private JsonObject allProducts(Request r) {
        List<JsonObject> products = store.table(PRODUCTS).where("class", r.str("class_id"));
        if (products.isEmpty()) {
            return Json.no("No package found for this class");
        }
        JsonArray records = new JsonArray();
        products.forEach(p -> records.add(Json.pick(p, PRODUCT_KEYS)));
        return Json.ok("Package list", records);
    }

    /**
     * {product_id} -> records (the product) and gst. The old two-plan page asks for two products
     * at once ("4,5") and reads records as a list, in the order asked.
     */
    private JsonObject productDetails(Request r) {
        String[] ids = r.str("product_id").split(",");
        JsonArray found = new JsonArray();
        String gst = "";
        for (String id : ids) {
            JsonObject product = store.table(PRODUCTS).get(id.trim());
            if (product == null) {
                return Json.no("Product not found");
            }
            found.add(Json.pick(product, PRODUCT_KEYS));
            gst = gst.isEmpty() ? Json.str(product, "gst") : gst;
        }
        JsonObject reply = Json.ok("Product details", ids.length > 1 ? found : found.get(0));
        reply.addProperty("gst", gst);
        return reply;
    }

    /** {} -> records: the active gateway's payment_type and settings. */
    private JsonObject paymentGateway(Request r) {
        JsonObject gateway = activeGateway();
        return gateway == null ? Json.no("No payment gateway active") : Json.ok("Payment gateway", Json.pick(gateway, GATEWAY_KEYS));
    }

    /**
     * {student_id, coupon_code, product_id, class_id, device_id} -> records[discount_type,
     * discount]; a refusal carries records.error, which the app shows.
     */
    private JsonObject checkCoupon(Request r) {
        JsonObject coupon = null;
        for (JsonObject c : store.table(COUPONS).rows()) {
            if (Json.str(c, "coupon_code").equalsIgnoreCase(r.str("coupon_code"))) {
                coupon = c;
            }
        }
        if (coupon == null) {
            return couponError("Invalid coupon code");
        }
        String today = LocalDate.now().toString();
        if (!Json.str(coupon, "status").equals("active") || today.compareTo(Json.str(coupon, "valid_to")) > 0) {
            return couponError("This coupon code has expired");
        }
        if (today.compareTo(Json.str(coupon, "valid_from")) < 0) {
            return couponError("This coupon code is not active yet");
        }
        String product = Json.str(coupon, "product_id");
        if (!product.isEmpty() && !product.equals(r.str("product_id"))) {
            return couponError("This coupon code is not valid for this package");
        }
        String classId = Json.str(coupon, "class_id");
        if (!classId.isEmpty() && !classId.equals(r.str("class_id"))) {
            return couponError("This coupon code is not valid for your class");
        }
        return Json.ok("Coupon code applied", Json.pick(coupon, "coupon_code", "discount_type", "discount"));
    }

    private static JsonObject couponError(String error) {
        JsonObject records = new JsonObject();
        records.addProperty("error", error);
        JsonObject reply = Json.reply("N", error);
        reply.add("records", records);
        return reply;
    }

    /**
     * {student_id, product_id, original_price (what the app will charge), payment_type, device_id}
     * -> a new Pending order: order_number, order_id, the gateway's order reference (razorpay_id,
     * or rid and crn for EasyPay) and the active gateway's settings.
     */
    private JsonObject orderNumber(Request r) {
        JsonObject student = store.table(SignIn.STUDENTS).get(r.str("student_id"));
        JsonObject product = store.table(PRODUCTS).get(r.str("product_id"));
        JsonObject gateway = activeGateway();
        if (student == null) {
            return Json.no("Student not found");
        }
        if (product == null) {
            return Json.no("Product not found");
        }
        if (gateway == null) {
            return Json.no("No payment gateway active");
        }
        JsonObject order = new JsonObject();
        order.addProperty("student_id", r.str("student_id"));
        order.addProperty("product_id", r.str("product_id"));
        order.addProperty("amount", Json.str(product, "original_price"));
        order.addProperty("charged_amount", r.str("original_price"));
        order.addProperty("payment_type", r.str("payment_type"));
        order.addProperty("gateway", Json.str(gateway, "payment_type"));
        order.addProperty("razorpay_id", "order_" + code("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 14));
        order.addProperty("rid", code("0123456789", 10));
        order.addProperty("crn", code("0123456789", 10));
        order.addProperty("status", "Pending");
        order.addProperty("transaction_date", now());
        store.table(ORDERS).insert(order);
        order.addProperty("order_number", "ORD" + LocalDate.now().toString().replace("-", "")
                + String.format("%05d", Long.parseLong(Json.str(order, "order_id"))));
        JsonObject reply = Json.reply("Y", "Order number generated");
        for (String key : new String[]{"order_number", "order_id", "razorpay_id", "rid", "crn"}) {
            reply.addProperty(key, Json.str(order, key));
        }
        reply.add("payment_gateway", Json.pick(gateway, GATEWAY_KEYS));
        return reply;
    }

    /**
     * {razorpay_payment_id, razorpay_order_id, razorpay_signature, order_number, order_id,
     * product_id, student_id, orderDate, orderAmt, coupon_code, discount_amount, payment_type ...}.
     * The stand-in verifies no payment: the request is recorded, its order becomes Failed and the
     * answer is always unpaid.
     */
    private JsonObject paymentVerify(Request r) {
        JsonObject payment = r.params.deepCopy();
        payment.addProperty("result", "unpaid");
        payment.addProperty("received_at", now());
        store.table(PAYMENTS).insert(payment);
        JsonObject order = store.table(ORDERS).get(r.str("order_id"));
        if (order != null && Json.str(order, "student_id").equals(r.str("student_id"))) {
            fail(order, r);
        }
        return Json.no("Payment not verified");
    }

    /** {type "easypay"} -> a token for the EasyPay page. */
    private JsonObject easyPayToken(Request r) {
        JsonObject token = new JsonObject();
        token.addProperty("type", r.str("type"));
        token.addProperty("token", code("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 24));
        token.addProperty("created_at", now());
        store.table(TOKENS).insert(token);
        JsonObject reply = Json.reply("Y", "Token generated");
        reply.addProperty("token", Json.str(token, "token"));
        return reply;
    }

    /**
     * {student_id, rid, crn, product_id, payment_type, coupon_code, discount_amount}: the
     * stand-in's EasyPay never completes a payment; the order becomes Failed.
     */
    private JsonObject easyPayResponse(Request r) {
        JsonObject payment = r.params.deepCopy();
        payment.addProperty("result", "unpaid");
        payment.addProperty("received_at", now());
        store.table(PAYMENTS).insert(payment);
        for (JsonObject order : store.table(ORDERS).where("rid", r.str("rid"))) {
            if (Json.str(order, "crn").equals(r.str("crn")) && Json.str(order, "student_id").equals(r.str("student_id"))) {
                fail(order, r);
            }
        }
        return Json.no("not completed");
    }

    /**
     * {student_id, device_id} -> the student's orders, newest first, each with its product:
     * records[amount, transaction_date, order_number, status, product_details{product_name,
     * product_type, product_number, include_ashwamegh, product_items[...]}].
     */
    private JsonObject studentPlan(Request r) {
        List<JsonObject> orders = store.table(ORDERS).where("student_id", r.str("student_id"));
        if (orders.isEmpty()) {
            return Json.no("No plan found");
        }
        orders.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "transaction_date")).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject product = store.table(PRODUCTS).get(Json.str(order, "product_id"));
            JsonObject plan = Json.pick(order, "amount", "transaction_date", "order_number", "status");
            JsonObject details = Json.pick(product, "product_name", "product_type", "product_number", "include_ashwamegh");
            JsonArray items = new JsonArray();
            if (product != null && product.has("product_items")) {
                for (JsonElement item : product.getAsJsonArray("product_items")) {
                    items.add(Json.pick(item.getAsJsonObject(), ITEM_KEYS));
                }
            }
            details.add("product_items", items);
            plan.add("product_details", details);
            records.add(plan);
        }
        return Json.ok("Plan list", records);
    }

    private void fail(JsonObject order, Request r) {
        order.addProperty("status", "Failed");
        order.addProperty("coupon_code", r.str("coupon_code"));
        order.addProperty("discount_amount", r.str("discount_amount"));
    }

    private JsonObject activeGateway() {
        return store.table(GATEWAYS).first("active", "1");
    }

    private String code(String alphabet, int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return b.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
