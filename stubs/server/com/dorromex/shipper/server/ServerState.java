/*
 * Loads the seed tables from /seed.json, with {base} replaced by the server URL, as lists of
 * String maps and dates their records relative to today. Each path in call then reads and changes
 * those lists. Every path outside OPEN needs a token that signedIn registered, and each failure is
 * raised as an ApiError that carries the code and message for the answer. Orders move from
 * transport_status 3 to 4 in audit and from 4 to 5 in batch payment, and an invoice request moves
 * invoice_status from 1 to 2. Helpers such as s, num and find turn missing keys, unparseable
 * numbers and absent records into an empty string, zero and null.
 */
package com.dorromex.shipper.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * State of the replacement backend (stubs/server, tests and the start only; not the real server): the seed data from
 * /seed.json plus every change the app makes, and one method per ApiService path the app calls. Records are plain
 * String maps; every answer is computed from them and the request.
 * <p>
 * Order states (transport_status): 1 待装货, 2 待卸货 (loaded), 3 待审核 (unloaded), 4 待支付 (audited,
 * freight_pay_status 2), 5 已完成 (paid, freight_pay_status 1), 6 已作废. invoice_status of a paid order: 0 无需开票,
 * 1 待申请开票, 2 开票中, 3 已开票.
 */
final class ServerState {

    /** An answer with code != 200; the app shows the message. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("common/config", "common/send_code",
            "user/login", "user/sms_login", "user/forget_password", "user/third_login", "user/bind_phone", "user/jverify"));
    private static final String[] STATUS_TEXT = {"", "待装货", "待卸货", "待审核", "待支付", "已完成", "已作废"};
    private static final String[] STATUS_COLOR = {"", "FF8800", "2DCD73", "3A8EE6", "FF5A5A", "24A191", "999999"};
    private static final String[] PAGE_TEXT = {"", "等待司机装货", "运输中，等待卸货", "司机已卸货，等待审核",
            "审核通过，等待支付运费", "运费已支付", "运单已作废"};
    private static final String[] INVOICE_TEXT = {"无需开票", "待申请开票", "开票中", "已开票"};
    private static final String[] INVOICE_COLOR = {"999999", "FF8800", "3A8EE6", "24A191"};
    private static final String[] RANK_COLOR = {"24A191", "3A8EE6", "FF8800", "897EFF", "FF5A5A"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})");

    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> tokens = new HashMap<>();
    private final Random random = new Random();
    private final String base;
    private final Path uploadDir;
    private final Map<String, String> config;
    private final List<Map<String, String>> users, companies, customerTypes, customers, goods, insures, cards, regions,
            homeTop, homeBanner, homeBottom, orders;
    final List<Map<String, String>> feedback = new ArrayList<>();
    private int uploads;

    ServerState(String base, Path uploadDir) {
        this.base = base;
        this.uploadDir = uploadDir;
        JsonObject seed = new JsonParser().parse(readSeed().replace("{base}", base)).getAsJsonObject();
        Gson gson = new Gson();
        config = gson.fromJson(seed.get("config"), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        List<List<Map<String, String>>> tables = new ArrayList<>();
        for (String key : new String[]{"users", "companies", "customer_types", "customers", "goods_categories",
                "driver_insures", "bank_cards", "regions", "home_top", "home_banner", "home_bottom", "orders"}) {
            tables.add(gson.fromJson(seed.get(key), new TypeToken<ArrayList<LinkedHashMap<String, String>>>() {
            }.getType()));
        }
        users = tables.get(0);
        companies = tables.get(1);
        customerTypes = tables.get(2);
        customers = tables.get(3);
        goods = tables.get(4);
        insures = tables.get(5);
        cards = tables.get(6);
        regions = tables.get(7);
        homeTop = tables.get(8);
        homeBanner = tables.get(9);
        homeBottom = tables.get(10);
        orders = tables.get(11);
        for (Map<String, String> c : customers) {
            c.put("create_time", LocalDate.now().minusDays(Long.parseLong(c.remove("days_ago"))) + " 09:00:00");
        }
        for (Map<String, String> o : orders) {
            LocalDate day = LocalDate.now().minusDays(Long.parseLong(o.remove("days_ago")));
            orderDefaults(o, day);
            o.put("create_time", day + String.format(" 08:%02d:00", Integer.parseInt(o.get("transport_id")) % 60));
            if (num(o.get("pickup_number")) > 0) {
                o.put("pickup_time", day + " 10:00");
            }
            if (num(o.get("unload_number")) > 0) {
                o.put("unload_time", day + " 17:00");
            }
            if (status(o) == 4 || status(o) == 5) {
                o.put("freight_audit_time", day + " 18:00:00");
                o.put("freight_pay_status", status(o) == 5 ? "1" : "2");
            }
        }
    }

    private static String readSeed() {
        try (InputStream in = ServerState.class.getResourceAsStream("/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Answers one request: the list that goes into the envelope's data, or an ApiError. */
    List<?> call(String path, Map<String, String> p, byte[] file) {
        if (!OPEN.contains(path) && !tokens.containsKey(p.get("token"))) {
            throw new ApiError(399, "请先登录哦~");
        }
        switch (path) {
            case "common/config": return one(config);
            case "common/send_code": return sendCode(p);
            case "user/login": return login(p);
            case "user/sms_login": return smsLogin(p);
            case "user/forget_password": return forgetPassword(p);
            case "user/third_login": return thirdLogin(p);
            case "user/bind_phone": return bindPhone(p);
            case "user/jverify": return jverify(p);
            case "user/feedback": return feedback(p);
            case "common/upload": return upload(p, file);
            case "common/region_new": return regions(p);
            case "common/sub_company": return subCompanies(p);
            case "common/cc_list": return ccList(p);
            case "common/goods_category": return typeList(goods, null);
            case "customer/customer_type": return typeList(customerTypes, null);
            case "transport/driver_insure": return typeList(insures, s(p, "type"));
            case "bank/bankcard": return bankCards();
            case "index/data": return homeData();
            case "data/index": return dataIndex(p);
            case "data/freight": return dataFreight(p);
            case "customer/index": return customerIndex(p);
            case "customer/detail": return one(clientView(customer(s(p, "cc_id"))));
            case "customer/edit": return customerEdit(p);
            case "customer/update_status": return customerStatus(p);
            case "transport/index": return transportIndex(p);
            case "transport/edit": return transportEdit(p);
            case "transport/detail": return transportDetail(p);
            case "transport/audit_list": return auditList(p);
            case "transport/audit": return audit(p);
            case "transport/pay_list": return payList(p);
            case "transport/batch_pay_freight": return batch(p, true);
            case "transport/batch_request_invoice": return batch(p, false);
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- sign-in

    private List<?> sendCode(Map<String, String> p) {
        String phone = s(p, "phone");
        failIf(!phone.matches("1\\d{10}"), "请输入正确的手机号码");
        failIf(!Arrays.asList("401", "403", "404").contains(s(p, "code_type")), "验证码类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] code for " + phone + ": " + code);
        return new ArrayList<>();
    }

    private void checkCode(String phone, String code) {
        failIf(code.isEmpty() || !code.equals(codes.get(phone)), "验证码错误");
    }

    private Map<String, String> userByPhone(String phone) {
        Map<String, String> user = find(users, "phone", phone);
        failIf(user == null, "该手机号未注册");
        return user;
    }

    private List<?> signedIn(Map<String, String> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        Map<String, String> r = pick(user, "profile_photos", "company_name", "phone", "driver_insure_force_status",
                "driver_insure_use_status", "goods_insure_force_status");
        r.put("token", token);
        return one(r);
    }

    private List<?> login(Map<String, String> p) {
        String account = s(p, "username");
        for (Map<String, String> u : users) {
            if (!account.isEmpty() && (account.equals(u.get("username")) || account.equals(u.get("phone")))
                    && s(p, "pwd").equals(u.get("password"))) {
                return signedIn(u);
            }
        }
        throw error("账号或密码错误");
    }

    private List<?> smsLogin(Map<String, String> p) {
        checkCode(s(p, "phone"), s(p, "verify_code"));
        return signedIn(userByPhone(s(p, "phone")));
    }

    private List<?> forgetPassword(Map<String, String> p) {
        failIf(s(p, "password").length() < 6, "密码不能少于6位");
        checkCode(s(p, "phone"), s(p, "verify_code"));
        userByPhone(s(p, "phone")).put("password", s(p, "password"));
        return new ArrayList<>();
    }

    private List<?> thirdLogin(Map<String, String> p) {
        failIf(!"3".equals(s(p, "login_type")) || s(p, "unionid").isEmpty(), "授权失败，请重试");
        Map<String, String> user = find(users, "unionid", s(p, "unionid"));
        if (user == null) {
            throw new ApiError(410, "请绑定手机号");
        }
        return signedIn(user);
    }

    private List<?> bindPhone(Map<String, String> p) {
        failIf(s(p, "unionid").isEmpty(), "授权失败，请重试");
        checkCode(s(p, "phone"), s(p, "verify_code"));
        Map<String, String> user = userByPhone(s(p, "phone"));
        user.put("unionid", s(p, "unionid"));
        return signedIn(user);
    }

    private List<?> jverify(Map<String, String> p) {
        String token = s(p, "login_token");
        Map<String, String> user = token.startsWith("jv-") ? find(users, "phone", token.substring(3)) : null;
        failIf(user == null, "一键登录失败，请使用其它方式登录");
        return signedIn(user);
    }

    private List<?> feedback(Map<String, String> p) {
        failIf(s(p, "content").trim().isEmpty(), "请输入内容");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("phone", tokens.get(p.get("token")).get("phone"));
        f.put("content", s(p, "content"));
        f.put("image_path", s(p, "image_path"));
        f.put("create_time", now());
        feedback.add(f);
        return new ArrayList<>();
    }

    private List<?> upload(Map<String, String> p, byte[] file) {
        failIf(file == null || file.length == 0, "请选择图片");
        String original = s(p, "upload");
        String ext = original.matches(".*\\.[A-Za-z0-9]{1,5}") ? original.substring(original.lastIndexOf('.')) : ".png";
        String name = s(p, "other_path").replaceAll("[^A-Za-z0-9]", "") + "_" + (++uploads) + ext;
        try {
            Files.write(uploadDir.resolve(name), file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("path", base + "upload/" + name);
        return one(r);
    }

    // ---------------------------------------------------------------- lists for pickers

    /** Region records {id, pid, name, code} (ints, pid 0 for provinces); with "pid" only that region's children. */
    private List<?> regions(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> r : regions) {
            if (s(p, "pid").isEmpty() || s(p, "pid").equals(r.get("pid"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Integer.parseInt(r.get("id")));
                m.put("pid", Integer.parseInt(r.get("pid")));
                m.put("name", r.get("name"));
                m.put("code", Integer.parseInt(r.get("code")));
                list.add(m);
            }
        }
        return list;
    }

    private List<?> subCompanies(Map<String, String> p) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> c : companies) {
            if (has(s(p, "keyword"), c.get("company_name"))) {
                list.add(pick(c, "company_id", "company_name"));
            }
        }
        return page(list, p);
    }

    /** Clients that can take part in an order (not frozen) as {id, showname}. */
    private List<?> ccList(Map<String, String> p) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> c : customers) {
            if ("1".equals(c.get("status")) && has(s(p, "keyword"), c.get("customer_name"))) {
                Map<String, String> r = new LinkedHashMap<>();
                r.put("id", c.get("cc_id"));
                r.put("showname", c.get("customer_name"));
                list.add(r);
            }
        }
        return page(list, p);
    }

    private List<?> typeList(List<Map<String, String>> table, String type) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> t : table) {
            if (type == null || type.isEmpty() || type.equals(t.get("type"))) {
                list.add(pick(t, "id", "title"));
            }
        }
        return list;
    }

    /** All payee cards. */
    private List<?> bankCards() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> c : cards) {
            Map<String, String> r = new LinkedHashMap<>(c);
            String last = c.get("card_no").substring(c.get("card_no").length() - 4);
            r.put("bankcard_text", c.get("bank_name") + " " + c.get("realname") + " 尾号" + last);
            list.add(r);
        }
        return list;
    }

    // ---------------------------------------------------------------- home and data pages

    /** [{list: top actions}, {list: banner}, {list: bottom actions with counts}]. */
    private List<?> homeData() {
        List<Map<String, String>> bottom = new ArrayList<>();
        for (Map<String, String> b : homeBottom) {
            int wanted = Integer.parseInt(b.get("mark")) - 200;
            int count = 0;
            for (Map<String, String> o : orders) {
                if (status(o) == wanted) {
                    count++;
                }
            }
            Map<String, String> r = new LinkedHashMap<>(b);
            r.put("number", String.valueOf(count));
            bottom.add(r);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (List<Map<String, String>> list : Arrays.asList(homeTop, homeBanner, bottom)) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("list", list);
            groups.add(g);
        }
        return groups;
    }

    /** Days of time_type: 1 last week (Mon–Sun), 2 the last seven days, 3 this month up to today. */
    private static List<LocalDate> days(String timeType) {
        LocalDate today = LocalDate.now();
        LocalDate from = today.minusDays(6);
        LocalDate to = today;
        if ("1".equals(timeType)) {
            from = today.with(DayOfWeek.MONDAY).minusWeeks(1);
            to = from.plusDays(6);
        } else if ("3".equals(timeType)) {
            from = today.withDayOfMonth(1);
        }
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            days.add(d);
        }
        return days;
    }

    /** Orders (not voided) created on the given day. */
    private List<Map<String, String>> ordersOn(LocalDate day) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> o : orders) {
            if (status(o) != 6 && o.get("create_time").startsWith(day.toString())) {
                list.add(o);
            }
        }
        return list;
    }

    /** [{list: 4 tiles}, {list: [weight series]}, {list: company ranking}] over the days of time_type. */
    private List<?> dataIndex(Map<String, String> p) {
        double pickup = 0, unload = 0, paid = 0, invoiced = 0;
        List<Float> weights = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        Map<String, Integer> perCompany = new HashMap<>();
        for (LocalDate day : days(s(p, "time_type"))) {
            double dayWeight = 0;
            for (Map<String, String> o : ordersOn(day)) {
                pickup += num(o.get("pickup_number"));
                unload += num(o.get("unload_number"));
                dayWeight += num(o.get("pickup_number"));
                if (status(o) == 5) {
                    paid += freight(o);
                    if ("2".equals(o.get("invoice_status")) || "3".equals(o.get("invoice_status"))) {
                        invoiced += freight(o);
                    }
                }
                perCompany.merge(o.get("company_id"), 1, Integer::sum);
            }
            weights.add((float) dayWeight);
            labels.add(String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth()));
        }
        List<Map<String, Object>> tiles = Arrays.asList(tile("装货量", pickup, "吨"), tile("卸货量", unload, "吨"),
                tile("结算金额", paid, "元"), tile("开票金额", invoiced, "元"));
        Map<String, Object> series = new LinkedHashMap<>();
        series.put("title", "装货量");
        series.put("data_list", weights);
        series.put("day_list", labels);
        List<Map<String, String>> ranked = new ArrayList<>(companies);
        ranked.sort((a, b) -> perCompany.getOrDefault(b.get("company_id"), 0) - perCompany.getOrDefault(a.get("company_id"), 0));
        int max = ranked.isEmpty() ? 0 : perCompany.getOrDefault(ranked.get(0).get("company_id"), 0);
        List<Map<String, Object>> ranking = new ArrayList<>();
        for (Map<String, String> c : ranked) {
            int n = perCompany.getOrDefault(c.get("company_id"), 0);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("company_name", c.get("company_name"));
            r.put("number", n);
            r.put("scale", max == 0 ? 0f : (float) n / max);
            r.put("color", RANK_COLOR[ranking.size() % RANK_COLOR.length]);
            ranking.add(r);
        }
        return Arrays.asList(group(tiles), group(Collections.singletonList(series)), group(ranking));
    }

    private static Map<String, Object> tile(String title, double value, String unit) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("title", title);
        t.put("value", fmt(value));
        t.put("unit", unit);
        return t;
    }

    private static Map<String, Object> group(List<?> list) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("list", list);
        return g;
    }

    /** [{low, high, day}]: lowest and highest unit freight on each day with orders between the chosen start and end points. */
    private List<?> dataFreight(Map<String, String> p) {
        List<Float> low = new ArrayList<>();
        List<Float> high = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (LocalDate day : days(s(p, "time_type"))) {
            float min = 0, max = 0;
            for (Map<String, String> o : ordersOn(day)) {
                if (same(p, o, "source_merge_id") && same(p, o, "destination_merge_id")) {
                    float f = (float) num(o.get("unit_freight"));
                    min = min == 0 ? f : Math.min(min, f);
                    max = Math.max(max, f);
                }
            }
            if (max == 0) {
                continue;
            }
            low.add(min);
            high.add(max);
            labels.add(String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth()));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("low", low);
        r.put("high", high);
        r.put("day", labels);
        return one(r);
    }

    // ---------------------------------------------------------------- clients

    private Map<String, String> customer(String ccId) {
        Map<String, String> c = find(customers, "cc_id", ccId);
        failIf(c == null, "客户不存在");
        return c;
    }

    private Map<String, String> clientView(Map<String, String> c) {
        Map<String, String> r = new LinkedHashMap<>(c);
        r.put("company_name", s(find(companies, "company_id", c.get("company_id")), "company_name"));
        r.put("customer_type_text", s(find(customerTypes, "id", c.get("customer_type")), "title"));
        return r;
    }

    private List<?> customerIndex(Map<String, String> p) {
        String type = s(p, "customer_type");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> c : newestFirst(customers, "cc_id")) {
            if (companyOk(p, c) && inRange(c.get("create_time"), s(p, "create_time"))
                    && (type.isEmpty() || "0".equals(type) || type.equals(c.get("customer_type")))
                    && (s(p, "status").isEmpty() || s(p, "status").equals(c.get("status")))
                    && has(s(p, "keyword"), c.get("customer_name"), c.get("contact_realname"), c.get("contact_phone"))) {
                list.add(clientView(c));
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("count", String.valueOf(list.size()));
        r.put("list", page(list, p));
        return one(r);
    }

    /** Creates a client without cc_id, updates the named one with it; stores every field sent. */
    private List<?> customerEdit(Map<String, String> p) {
        Map<String, String> c = s(p, "cc_id").isEmpty() ? null : customer(s(p, "cc_id"));
        failIf(find(companies, "company_id", s(p, "company_id")) == null, "请选择公司");
        failIf(s(p, "customer_name").isEmpty(), "请输入客户名称");
        failIf(find(customerTypes, "id", s(p, "customer_type")) == null, "请选择客户类型");
        if (c == null) {
            c = new LinkedHashMap<>();
            c.put("cc_id", nextId(customers, "cc_id"));
            c.put("status", "1");
            c.put("create_time", now());
            customers.add(c);
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().equals("cc_id")) {
                c.put(e.getKey(), e.getValue());
            }
        }
        return new ArrayList<>();
    }

    /** type = the client's status as the list shows it ("1" normal, "0" frozen); the client turns to the other one. */
    private List<?> customerStatus(Map<String, String> p) {
        Map<String, String> c = customer(s(p, "cc_id"));
        failIf(!"0".equals(s(p, "type")) && !"1".equals(s(p, "type")), "参数错误");
        c.put("status", "0".equals(s(p, "type")) ? "1" : "0");
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- orders

    private Map<String, String> order(String id) {
        Map<String, String> o = find(orders, "transport_id", id);
        failIf(o == null, "运单不存在");
        return o;
    }

    private static void orderDefaults(Map<String, String> o, LocalDate day) {
        o.put("transport_no", "YD" + day.format(DateTimeFormatter.BASIC_ISO_DATE)
                + String.format("%04d", Integer.parseInt(o.get("transport_id"))));
        for (String key : new String[]{"pickup_number", "unload_number", "total_freight", "freight_pay_status"}) {
            o.putIfAbsent(key, "0");
        }
        for (String key : new String[]{"pickup_time", "unload_time", "pickup_pound_list", "unload_pound_list", "remarks",
                "bankcard_id", "freight_audit_time", "plan_number", "goods_unit_price", "vehicle_real_name"}) {
            o.putIfAbsent(key, "");
        }
        o.putIfAbsent("is_insure", "0");
        o.putIfAbsent("invoice_status", "1");
    }

    /** Freight of an order: as audited, or unit freight × weight (unloaded, else loaded) before. */
    private static double freight(Map<String, String> o) {
        double total = num(o.get("total_freight"));
        if (total > 0) {
            return total;
        }
        double weight = num(o.get("unload_number")) > 0 ? num(o.get("unload_number")) : num(o.get("pickup_number"));
        return num(o.get("unit_freight")) * weight;
    }

    /** Name on the order's payee card, else the driver's name. */
    private String payee(Map<String, String> o) {
        Map<String, String> card = find(cards, "bankcard_id", o.get("bankcard_id"));
        return card != null ? card.get("realname") : s(o, "vehicle_real_name");
    }

    /** One row of transport/index and audit_list. */
    private Map<String, String> orderRow(Map<String, String> o) {
        Map<String, String> src = find(customers, "cc_id", o.get("source_merge_id"));
        Map<String, String> dst = find(customers, "cc_id", o.get("destination_merge_id"));
        int st = status(o);
        Map<String, String> r = pick(o, "transport_id", "transport_no", "company_id", "plate_number", "driver_phone",
                "create_time");
        r.put("source_company_name", s(src, "customer_name"));
        r.put("destination_company_name", s(dst, "customer_name"));
        r.put("transport_status_text", STATUS_TEXT[st]);
        r.put("transport_status_color", STATUS_COLOR[st]);
        r.put("edit_button_status", st <= 2 ? "1" : "0");
        r.put("audit_button_status", st == 3 ? "1" : "0");
        return r;
    }

    /** transport_status filter as OrderListActivity sends it. */
    private static boolean statusOk(Map<String, String> o, String code) {
        int st = status(o);
        switch (code) {
            case "": return true;
            case "-1": return st == 1 || st == 2;
            case "-2": return st == 2;
            case "-3": return st == 3;
            case "-4": return st == 5 && "1".equals(o.get("invoice_status"));
            case "-5": return st == 4;
            case "-6": return st == 6;
            default:
                return code.equals(String.valueOf(st));
        }
    }

    private boolean orderKeyword(Map<String, String> p, Map<String, String> o) {
        return has(s(p, "keyword"), o.get("transport_no"), o.get("plate_number"), o.get("driver_phone"),
                s(find(customers, "cc_id", o.get("source_merge_id")), "customer_name"),
                s(find(customers, "cc_id", o.get("destination_merge_id")), "customer_name"));
    }

    private List<?> transportIndex(Map<String, String> p) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> o : newestFirst(orders, "transport_id")) {
            if (companyOk(p, o) && statusOk(o, s(p, "transport_status")) && inRange(o.get("create_time"), s(p, "create_time"))
                    && same(p, o, "source_merge_id") && same(p, o, "destination_merge_id") && orderKeyword(p, o)) {
                list.add(orderRow(o));
            }
        }
        return page(list, p);
    }

    /** Creates an order without transport_id, updates the named one (still before unloading) with it. */
    private List<?> transportEdit(Map<String, String> p) {
        Map<String, String> o = s(p, "transport_id").isEmpty() ? null : order(s(p, "transport_id"));
        failIf(o != null && status(o) > 2, "当前运单状态不可编辑");
        failIf(find(companies, "company_id", s(p, "company_id")) == null, "请选择公司");
        failIf(find(goods, "id", s(p, "goods_category_id")) == null, "请选择货物名称");
        failIf(find(customers, "cc_id", s(p, "source_merge_id")) == null, "请选择装货公司信息");
        failIf(find(customers, "cc_id", s(p, "destination_merge_id")) == null, "请选择卸货公司信息");
        failIf(s(p, "plate_number").isEmpty(), "请选择车牌号");
        failIf(!s(p, "driver_phone").matches("1\\d{10}"), "请输入正确的司机电话");
        failIf(num(s(p, "unit_freight")) <= 0, "请输入正确的运费单价");
        if (o == null) {
            o = new LinkedHashMap<>();
            o.put("transport_id", nextId(orders, "transport_id"));
            o.put("transport_status", "1");
            o.put("create_time", now());
            orderDefaults(o, LocalDate.now());
            orders.add(o);
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().equals("transport_id")) {
                o.put(e.getKey(), e.getValue());
            }
        }
        return new ArrayList<>();
    }

    /** The order as the detail and edit screens show it; a URL the order record carries (seed) is kept, even empty. */
    private List<?> transportDetail(Map<String, String> p) {
        Map<String, String> o = order(s(p, "transport_id"));
        int st = status(o);
        failIf("1".equals(s(p, "is_edit")) && st > 2, "当前运单状态不可编辑");
        String id = o.get("transport_id");
        Map<String, String> d = new LinkedHashMap<>(o);
        d.put("company_name", s(find(companies, "company_id", o.get("company_id")), "company_name"));
        d.put("goods_category_title", s(find(goods, "id", o.get("goods_category_id")), "title"));
        for (String side : new String[]{"source", "destination"}) {
            Map<String, String> c = find(customers, "cc_id", o.get(side + "_merge_id"));
            d.put(side + "_company_name", s(c, "customer_name"));
            d.put(side + "_address", s(c, "province") + s(c, "city") + s(c, "district") + s(c, "address"));
        }
        d.put("create_time_text", o.get("create_time"));
        d.put("unit_freight_text", fmt(num(o.get("unit_freight"))) + "元/吨");
        d.put("total_freight", fmt(freight(o)));
        d.put("total_freight_value", fmt(freight(o)));
        d.put("pickup_number", fmt(num(o.get("pickup_number"))));
        d.put("unload_number", fmt(num(o.get("unload_number"))));
        d.put("pickup_number_text", fmt(num(o.get("pickup_number"))) + "吨");
        d.put("unload_number_text", fmt(num(o.get("unload_number"))) + "吨");
        boolean insured = "1".equals(o.get("is_insure"));
        d.put("insure_text", insured ? "已投保货物运输险" : "未投保");
        d.putIfAbsent("insure_url", insured ? base + "page/insure/" + id : "");
        boolean contract = st >= 2 && st <= 5;
        d.put("contract_status", contract ? "1" : "0");
        d.put("contract_status_text", contract ? "已签署" : "未签署");
        d.putIfAbsent("contract_url", contract ? base + "page/contract/" + id : "");
        Map<String, String> card = find(cards, "bankcard_id", o.get("bankcard_id"));
        d.put("bank_card_no", s(card, "card_no"));
        d.put("bank_name", s(card, "bank_name"));
        d.put("branch_name", s(card, "branch_name"));
        d.put("bankcard_is_owner", card == null ? "1" : card.get("is_owner"));
        d.putIfAbsent("bankcard_url", card != null && "0".equals(card.get("is_owner")) ? base + "page/authorization/" + card.get("bankcard_id") : "");
        d.put("vehicle_real_name", payee(o));
        d.put("transport_status_text", STATUS_TEXT[st]);
        d.put("page_status", st == 6 ? "1" : String.valueOf(st));
        d.put("page_status_text", PAGE_TEXT[st]);
        d.put("page_turn", st <= 2 ? "1" : "0");
        d.put("page_image_path", "");
        return one(d);
    }

    /** audit_status 1: waiting for audit; 2: audited (unpaid or paid). One record {total, list}. */
    private List<?> auditList(Map<String, String> p) {
        boolean audited = "2".equals(s(p, "audit_status"));
        List<Map<String, String>> list = new ArrayList<>();
        double pickup = 0, total = 0;
        for (Map<String, String> o : newestFirst(orders, "transport_id")) {
            int st = status(o);
            if ((audited ? st == 4 || st == 5 : st == 3) && companyOk(p, o) && orderKeyword(p, o)
                    && inRange(o.get("create_time"), s(p, "create_time"))) {
                list.add(orderRow(o));
                pickup += num(o.get("pickup_number"));
                total += freight(o);
            }
        }
        Map<String, String> totals = new LinkedHashMap<>();
        totals.put("data_count", String.valueOf(list.size()));
        totals.put("pickup_number", fmt(pickup));
        totals.put("total_freight", fmt(total));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("total", totals);
        r.put("list", list);
        return one(r);
    }

    /** Stores the audited weights, times, freight, bills, card and remark; the order waits for payment. */
    private List<?> audit(Map<String, String> p) {
        Map<String, String> o = order(s(p, "transport_id"));
        failIf(status(o) != 3, "该运单当前不可审核");
        for (String key : new String[]{"pickup_number", "unload_number", "unit_freight", "total_freight"}) {
            failIf(num(s(p, key)) <= 0, "请填写正确的重量和运费");
        }
        failIf(s(p, "pickup_time").isEmpty() || s(p, "unload_time").isEmpty(), "请选择装货和卸货时间");
        failIf(find(cards, "bankcard_id", s(p, "bankcard_id")) == null, "请选择收款银行卡");
        for (String key : new String[]{"bankcard_id", "pickup_time", "unload_time", "pickup_number", "unload_number",
                "unit_freight", "total_freight", "pickup_pound_list", "unload_pound_list", "remarks"}) {
            if (p.containsKey(key)) {
                o.put(key, p.get(key));
            }
        }
        o.put("freight_audit_time", now());
        o.put("freight_pay_status", "2");
        o.put("transport_status", "4");
        return new ArrayList<>();
    }

    /** freight_pay_status 2: audited, unpaid; 1: paid (optionally one invoice_status). */
    private List<?> payList(Map<String, String> p) {
        String pay = s(p, "freight_pay_status");
        String invoice = s(p, "invoice_status");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> o : newestFirst(orders, "transport_id")) {
            int st = status(o);
            boolean payOk = "2".equals(pay) ? st == 4 : "1".equals(pay) ? st == 5 : st == 4 || st == 5;
            if (payOk && (invoice.isEmpty() || st == 5 && invoice.equals(o.get("invoice_status")))
                    && companyOk(p, o) && orderKeyword(p, o) && inRange(o.get("create_time"), s(p, "create_time"))
                    && inRange(o.get("freight_audit_time"), s(p, "freight_audit_time"))) {
                Map<String, String> r = pick(o, "company_id", "transport_id", "transport_no", "plate_number", "unit_freight",
                        "unload_number", "create_time", "freight_audit_time");
                Map<String, String> row = orderRow(o);
                r.put("source_company_name", row.get("source_company_name"));
                r.put("destination_company_name", row.get("destination_company_name"));
                r.put("total_freight", fmt(freight(o)));
                int inv = (int) num(o.get("invoice_status"));
                r.put("page_status_text", st == 4 ? "待支付" : INVOICE_TEXT[inv]);
                r.put("page_status_color", st == 4 ? STATUS_COLOR[4] : INVOICE_COLOR[inv]);
                list.add(r);
            }
        }
        return page(list, p);
    }

    /** Pays (pay) or requests invoices for (!pay) the orders in transport_ids; one result per id. */
    private List<?> batch(Map<String, String> p, boolean pay) {
        List<Map<String, String>> results = new ArrayList<>();
        for (String id : s(p, "transport_ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Map<String, String> o = find(orders, "transport_id", id.trim());
            String msg;
            if (o == null) {
                msg = "运单不存在";
            } else if (pay) {
                msg = status(o) == 5 ? "运费已支付，请勿重复支付" : status(o) != 4 ? "运单未审核，不能支付" : null;
                if (msg == null) {
                    o.put("transport_status", "5");
                    o.put("freight_pay_status", "1");
                    o.put("invoice_status", "1");
                }
            } else {
                String inv = o.get("invoice_status");
                msg = status(o) != 5 ? "运费未支付，不能申请开票" : "0".equals(inv) ? "该运单无需开票"
                        : !"1".equals(inv) ? "已申请开票，请勿重复申请" : null;
                if (msg == null) {
                    o.put("invoice_status", "2");
                }
            }
            Map<String, String> r = new LinkedHashMap<>();
            r.put("res_status", msg == null ? "1" : "0");
            r.put("res_msg", msg == null ? (pay ? "支付成功" : "申请开票成功") : msg);
            Map<String, String> row = o == null ? null : orderRow(o);
            r.put("transport_no", s(o, "transport_no"));
            r.put("plate_number", s(o, "plate_number"));
            r.put("total_freight", o == null ? "" : fmt(freight(o)));
            r.put("vehicle_real_name", o == null ? "" : payee(o));
            r.put("source_company_name", s(row, "source_company_name"));
            r.put("destination_company_name", s(row, "destination_company_name"));
            results.add(r);
        }
        failIf(results.isEmpty(), "请选择运单");
        return results;
    }

    // ---------------------------------------------------------------- helpers

    private static ApiError error(String msg) {
        return new ApiError(400, msg);
    }

    private static void failIf(boolean bad, String msg) {
        if (bad) {
            throw error(msg);
        }
    }

    private static List<Object> one(Object record) {
        List<Object> list = new ArrayList<>();
        list.add(record);
        return list;
    }

    private static String s(Map<String, String> m, String key) {
        String v = m == null ? null : m.get(key);
        return v == null ? "" : v;
    }

    private static Map<String, String> pick(Map<String, String> m, String... keys) {
        Map<String, String> r = new LinkedHashMap<>();
        for (String k : keys) {
            r.put(k, s(m, k));
        }
        return r;
    }

    private static Map<String, String> find(List<Map<String, String>> table, String key, String value) {
        for (Map<String, String> r : table) {
            if (value != null && value.equals(r.get(key))) {
                return r;
            }
        }
        return null;
    }

    private static String nextId(List<Map<String, String>> table, String key) {
        int max = 0;
        for (Map<String, String> r : table) {
            max = Math.max(max, Integer.parseInt(r.get(key)));
        }
        return String.valueOf(max + 1);
    }

    private static List<Map<String, String>> newestFirst(List<Map<String, String>> table, String key) {
        List<Map<String, String>> list = new ArrayList<>(table);
        list.sort((a, b) -> Integer.parseInt(b.get(key)) - Integer.parseInt(a.get(key)));
        return list;
    }

    /** pageIndex (from 1) / pageSize; everything when pageSize is not sent. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = (int) num(p.get("pageSize"));
        if (size <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (Math.max(1, (int) num(p.get("pageIndex"))) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int status(Map<String, String> o) {
        return Integer.parseInt(o.get("transport_status"));
    }

    /** company_id filter; empty or "-1" means all. */
    private static boolean companyOk(Map<String, String> p, Map<String, String> r) {
        String id = s(p, "company_id");
        return id.isEmpty() || "-1".equals(id) || id.equals(r.get("company_id"));
    }

    /** An id filter that is not sent (or "-1") matches every record. */
    private static boolean same(Map<String, String> p, Map<String, String> r, String key) {
        String id = s(p, key);
        return id.isEmpty() || "-1".equals(id) || id.equals(r.get(key));
    }

    private static boolean has(String keyword, String... values) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String v : values) {
            if (v != null && v.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** range "start,end" (days, both included, any y-m-d separators); an empty range matches everything. */
    private static boolean inRange(String time, String range) {
        if (range.isEmpty()) {
            return true;
        }
        String[] ends = range.split(",");
        String day = date(time);
        return !day.isEmpty() && ends.length == 2 && day.compareTo(date(ends[0])) >= 0 && day.compareTo(date(ends[1])) <= 0;
    }

    private static String date(String text) {
        Matcher m = DATE.matcher(text == null ? "" : text);
        return m.find() ? String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3))) : "";
    }

    private static double num(String text) {
        try {
            double d = Double.parseDouble(text == null ? "" : text.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? 0 : d;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
