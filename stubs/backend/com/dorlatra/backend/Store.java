/*
 * Stand-in for the app's server (the real one can't be had): its state in memory, seeded from seed.json,
 * and the work behind the 32 endpoints of MainServer. Order status: 1 = unpaid, 0 = paid; isScore 1 = use points;
 * 100 points = 1 yuan, deducted up to the order total.
 */
package com.dorlatra.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

class Store {
    static final int NOT_PAY = 1, PAID = 0, POINTS_PER_YUAN = 100;

    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    static class Cameraman { String id, name, waterText; int fans; }
    static class Album { String id, name, city, load, cam, date; int type, from, to, pics, price; List<Picture> pictures = new ArrayList<>(); }
    static class Picture { String id, albumId; int hour, price; }
    static class User {
        String id, mobile, name, sex, portrait, cameramanId; int score, draws, applyState;
        Set<String> follows = new LinkedHashSet<>(), hidden = new HashSet<>(); List<JsonObject> messages = new ArrayList<>();
    }
    static class Order {
        String orderId, userId, photoId, paid; List<String> pictureIds; boolean deleted;
        int amount, isScore, usableAmount, usableScore, status = NOT_PAY, paymentType; long createTime;
    }
    static class Income { String buyer, pictureId, time; }
    static class Seed {
        List<String> cities, hotCities; List<JsonObject> types, carousel, scoreGoods; List<Cameraman> cameramen;
        List<Album> albums; List<User> users; List<Order> orders; List<Income> income;
    }

    private final Function<String, String> url;
    private final Seed seed;
    final Map<String, Cameraman> cameramen = new LinkedHashMap<>();
    final Map<String, Album> albums = new LinkedHashMap<>();
    final Map<String, Picture> pictures = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> pendingCodes = new HashMap<>(), sentCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<JsonObject> applications = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 1000;

    Store(Function<String, String> url) {
        this.url = url;
        seed = new Gson().fromJson(new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        seed.cameramen.forEach(c -> cameramen.put(c.id, c));
        for (Album a : seed.albums) {
            albums.put(a.id, a);
            for (int i = 0; i < a.pics; i++) {
                Picture p = new Picture();
                p.id = a.id + String.format("%03d", i + 1);
                p.albumId = a.id;
                p.hour = a.from + i % (a.to - a.from + 1);
                p.price = a.price;
                a.pictures.add(p);
                pictures.put(p.id, p);
            }
        }
        seed.users.forEach(u -> users.put(u.id, u));
        for (Order o : seed.orders) {
            o.status = PAID;
            o.amount = o.pictureIds.stream().mapToInt(id -> pictures.get(id).price).sum();
            o.createTime = parse(o.paid);
            orders.put(o.orderId, o);
        }
    }

    // ---- helpers

    private String img(String kind, String id) { return url.apply("img/" + kind + "/" + id + ".png"); }

    static String fmt(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static long parse(String time) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(); } catch (Exception e) { throw new Fail("时间格式错误"); }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String s(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String need(String value, String key) {
        if (value == null || value.isEmpty()) throw new Fail("缺少参数" + key);
        return value;
    }

    static int num(String value, int dflt) {
        try {
            return value == null || value.isEmpty() ? dflt : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数格式错误: " + value);
        }
    }

    static List<String> list(JsonObject b, String key) {
        List<String> out = new ArrayList<>();
        if (b.get(key) instanceof JsonArray) b.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    static <T> Map<String, Object> page(List<T> all, Map<String, String> q, Function<T, Object> view) {
        int no = Math.max(1, num(q.get("pageNo"), 1)), size = Math.max(1, num(q.get("pageSize"), 10));
        List<Object> records = all.stream().skip((long) (no - 1) * size).limit(size).map(view).collect(Collectors.toList());
        return m("records", records, "total", all.size(), "pageNo", no, "pageSize", size);
    }

    private User me(String token, String userId) {
        User u = token == null ? null : tokens.get(token);
        if (u == null && userId != null && !userId.isEmpty()) u = users.get(userId);
        if (u == null) throw new Fail(userId != null && !userId.isEmpty() ? "用户不存在" : token != null ? "登录已失效，请重新登录" : "请先登录");
        return u;
    }

    /** Whose follow states a page shows: the userId parameter when sent ("" = a guest), else the token's user. */
    private User viewer(String token, String userId) {
        return userId != null ? users.get(userId) : token == null ? null : tokens.get(token);
    }

    private Cameraman cameraman(String id) {
        Cameraman c = cameramen.get(id);
        if (c == null) throw new Fail("摄影师不存在");
        return c;
    }

    private Album album(String id) {
        Album a = albums.get(id);
        if (a == null) throw new Fail("相册不存在");
        return a;
    }

    private Picture picture(String id) {
        Picture p = pictures.get(id);
        if (p == null) throw new Fail("照片不存在: " + id);
        return p;
    }

    private List<Album> albumsOf(String camId) {
        return albums.values().stream().filter(a -> a.cam.equals(camId)).sorted(NEWEST).collect(Collectors.toList());
    }

    private static final Comparator<Album> NEWEST = Comparator.comparing((Album a) -> a.date + String.format("%02d", a.from)).reversed().thenComparing(a -> a.id);

    private static String start(Album a) { return a.date + String.format(" %02d:00:00", a.from); }

    private static String end(Album a) { return a.date + String.format(" %02d:50:00", a.to); }

    private String code(String mobile, int scene, String code) {
        String key = mobile + "#" + scene;
        if (code.isEmpty() || !code.equals(pendingCodes.get(key))) throw new Fail("验证码错误");
        pendingCodes.remove(key);
        return mobile;
    }

    // ---- views

    Map<String, Object> photo(Album a) {
        List<String> hours = a.pictures.stream().map(p -> String.valueOf(p.hour)).distinct().collect(Collectors.toList());
        return m("id", a.id, "type", a.type, "name", a.name, "logo", img("logo", a.pictures.get(0).id), "coverUrlVertical", img("cover", a.id),
                "pictureCount", String.valueOf(a.pictures.size()), "createTime", end(a), "load", a.load, "city", a.city, "shootDate", start(a),
                "startPhotographyTime", start(a), "endPhotographyTime", end(a), "hours", hours, "cameramanId", a.cam);
    }

    Map<String, Object> cameramanData(Cameraman c, User viewer) {
        List<Album> list = albumsOf(c.id);
        return m("cameramanId", c.id, "cameramanName", c.name, "portrait", img("avatar", c.id), "photoSum", String.valueOf(list.size()),
                "pictureSum", list.stream().mapToInt(a -> a.pictures.size()).sum(), "fanSum", c.fans,
                "follow", viewer != null && viewer.follows.contains(c.id) ? 1 : 0, "updateTime", list.isEmpty() ? "" : end(list.get(0)));
    }

    private Map<String, Object> record(Album a, Cameraman c, User viewer) {
        return m("photo", a == null ? null : photo(a), "cameraman", cameramanData(c, viewer));
    }

    private Map<String, Object> pictureData(Picture p) {
        return m("id", p.id, "logoUrl", img("logo", p.id), "watermark", img("wm", p.id), "price", p.price);
    }

    Map<String, Object> user(User u) {
        return m("id", u.id, "name", u.name, "portrait", u.portrait != null ? u.portrait : img("avatar", u.id), "sex", u.sex,
                "sexDesc", "1".equals(u.sex) ? "男" : "2".equals(u.sex) ? "女" : "未设置", "mobile", u.mobile, "score", u.score,
                "isCameraman", u.cameramanId != null ? 1 : 0, "cameramanId", u.cameramanId == null ? "" : u.cameramanId,
                "applyState", u.applyState, "messageCount", u.messages.size());
    }

    /** Income of a cameraman, newest first: the seeded sales plus the pictures of paid orders. */
    private List<Map<String, Object>> income(String camId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Income i : seed.income) {
            Picture p = picture(i.pictureId);
            if (albums.get(p.albumId).cam.equals(camId)) out.add(incomeRow(i.buyer, img("avatar", "b" + Math.abs(i.buyer.hashCode())), p, i.time));
        }
        for (Order o : orders.values()) {
            User buyer = users.get(o.userId);
            if (o.status == PAID && album(o.photoId).cam.equals(camId))
                for (String id : o.pictureIds)
                    out.add(incomeRow(buyer == null ? "已注销用户" : buyer.name, buyer == null ? img("avatar", "x") : user(buyer).get("portrait"), picture(id), o.paid));
        }
        Collections.reverse(out); // within one second too, the later sale comes first
        out.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("createTime")).reversed());
        return out;
    }

    private Map<String, Object> incomeRow(String buyer, Object portrait, Picture p, String time) {
        return m("name", buyer, "portrait", portrait, "price", p.price, "createTime", time, "photoName", albums.get(p.albumId).name, "logoUrl", img("logo", p.id));
    }

    private Map<String, Object> score(User u, List<String> pictureIds, int total) {
        int usableAmount = Math.min(u.score / POINTS_PER_YUAN, total), usableScore = usableAmount * POINTS_PER_YUAN;
        return m("totalAmount", String.valueOf(total), "payAmount", String.valueOf(total - usableAmount), "totalScore", String.valueOf(u.score),
                "usableScore", String.valueOf(usableScore), "residueScore", String.valueOf(u.score - usableScore), "usableAmount", String.valueOf(usableAmount));
    }

    private int total(List<String> pictureIds) {
        if (pictureIds.isEmpty()) throw new Fail("缺少参数pictureIds");
        return pictureIds.stream().mapToInt(id -> picture(id).price).sum();
    }

    private Map<String, Object> orderData(Order o) {
        Album a = album(o.photoId);
        List<Object> pics = o.pictureIds.stream().map(id -> m("pictureId", id, "logoUrl", img("logo", id), "logUrl", img("logo", id),
                "artworkMaster", a.name, "watermark", img("wm", id))).collect(Collectors.toList());
        return m("orderId", o.orderId, "orderName", a.name, "photoId", a.id, "createTime", o.createTime, "amount", o.amount,
                "usableAmount", o.usableAmount, "realAmount", o.amount - o.usableAmount, "status", o.status, "isScore", o.isScore,
                "isOrderPrepaid", o.status == PAID, "isUseScore", o.isScore == 1, "pictures", pics);
    }

    // ---- test hooks

    void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("unknown order " + orderId);
        if (o.status == PAID) return;
        o.status = PAID;
        o.paid = fmt(System.currentTimeMillis());
        User u = users.get(o.userId);
        if (u != null) {
            u.score = Math.max(0, u.score - o.usableScore) + (o.amount - o.usableAmount);
            u.draws++;
        }
    }

    // ---- endpoints

    Object api(String method, String path, Map<String, String> q, JsonObject b, String token) {
        switch (method + " " + path) {
            case "POST /member/auth/send-sms-code": {
                String mobile = need(s(b, "mobile"), "mobile");
                int scene = num(s(b, "scene"), 0);
                if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
                if (scene == 4 && users.values().stream().noneMatch(u -> u.mobile.equals(mobile))) throw new Fail("账号不存在");
                String code = String.format("%04d", random.nextInt(10000));
                pendingCodes.put(mobile + "#" + scene, code);
                sentCodes.put(mobile + "#" + scene, code);
                System.out.println("[backend] SMS code for " + mobile + " (scene " + scene + "): " + code);
                return "发送成功";
            }
            case "POST /member/auth/sms-login": {
                String mobile = code(need(s(b, "mobile"), "mobile"), 1, s(b, "code"));
                User u = users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
                if (u == null) {
                    u = new User();
                    do u.id = "u" + (++seq); while (users.containsKey(u.id));
                    u.mobile = mobile;
                    u.name = "用户" + mobile.substring(7);
                    users.put(u.id, u);
                }
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, u);
                return m("userId", u.id, "accessToken", t, "isCameraman", u.cameramanId != null ? 1 : 0, "cameramanId", u.cameramanId == null ? "" : u.cameramanId);
            }
            case "POST /member/auth/oneKeyLogin":
                throw new Fail("本机号码一键登录不可用，请使用验证码登录");
            case "POST /member/auth/cancel": {
                String mobile = code(need(s(b, "mobile"), "mobile"), 4, s(b, "code"));
                User u = users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElseThrow(() -> new Fail("账号不存在"));
                users.remove(u.id);
                tokens.values().removeIf(x -> x == u);
                u.follows.forEach(c -> cameramen.get(c).fans--);
                return "账号已注销";
            }
            case "GET /moto/carousel/getCarouselInfo": {
                int type = num(q.get("type"), 1);
                return seed.carousel.stream().filter(c -> c.get("type").getAsInt() == type).map(c -> m("pictUrl", img("banner", "" + seed.carousel.indexOf(c)),
                        "landingPage", s(c, "landingPage"), "title", s(c, "title"), "isLogin", c.get("isLogin").getAsInt())).collect(Collectors.toList());
            }
            case "GET /moto-app/photo/getNewAddressInfo":
                return m("cityList", seed.cities, "otherCityList", seed.hotCities);
            case "GET /motoapp/getInfoByCity": {
                String city = need(q.get("city"), "city"), date = q.getOrDefault("shootDate", "");
                List<Album> inCity = albums.values().stream().filter(a -> a.city.equals(city)).sorted(NEWEST).collect(Collectors.toList());
                List<Object> loads = new ArrayList<>(List.of(m("load", "全部")));
                inCity.stream().filter(a -> a.date.startsWith(date)).map(a -> a.load).distinct().forEach(l -> loads.add(m("load", l)));
                Set<Integer> types = inCity.stream().map(a -> a.type).collect(Collectors.toSet());
                List<Object> typeList = new ArrayList<>(List.of(m("name", "全部", "type", 0)));
                seed.types.stream().filter(t -> types.contains(t.get("type").getAsInt()))
                        .forEach(t -> typeList.add(m("name", s(t, "name"), "type", t.get("type").getAsInt())));
                List<String> times = new ArrayList<>(List.of("全部"));
                inCity.stream().map(a -> a.date + " 00:00:00").distinct().forEach(times::add);
                return m("loadList", loads, "typeList", typeList, "timeList", times);
            }
            case "GET /motoapp/app-photo-page-new": {
                int type = num(q.get("type"), 0);
                String city = q.getOrDefault("city", ""), load = q.getOrDefault("load", ""), date = q.getOrDefault("shootDate", ""), id = q.getOrDefault("photoId", "");
                User v = viewer(token, q.get("userId"));
                List<Album> list = albums.values().stream().filter(a -> id.isEmpty() ? (type == 0 || a.type == type) && (city.isEmpty() || a.city.equals(city))
                        && (load.isEmpty() || a.load.equals(load)) && start(a).startsWith(date) : a.id.equals(id)).sorted(NEWEST).collect(Collectors.toList());
                return page(list, q, a -> record(a, cameramen.get(a.cam), v));
            }
            case "GET /motoapp/app-picture-page-new": {
                Album a = album(need(q.get("photoId"), "photoId"));
                String hour = q.getOrDefault("hour", "");
                List<Picture> list = a.pictures.stream().filter(p -> hour.isEmpty() || p.hour == num(hour, -1)).collect(Collectors.toList());
                return page(list, q, p -> m("picture", pictureData(p)));
            }
            case "POST /app/interest/follow": {
                User u = me(token, s(b, "userId"));
                Cameraman c = cameraman(need(s(b, "cameramanId"), "cameramanId"));
                if (num(s(b, "status"), 0) == 1) {
                    if (u.follows.remove(c.id)) c.fans--;
                    return "已取消关注";
                }
                if (u.follows.add(c.id)) c.fans++;
                return "已关注";
            }
            case "GET /app/interest/pageMyfollow": {
                User u = me(token, q.get("userId"));
                List<Cameraman> list = u.follows.stream().map(cameramen::get).collect(Collectors.toList());
                return page(list, q, c -> { List<Album> al = albumsOf(c.id); return record(al.isEmpty() ? null : al.get(0), c, u); });
            }
            case "GET /motoapp/user":
                return user(me(token, q.get("id")));
            case "POST /motoapp/user/appUpdate": {
                User u = me(token, s(b, "id"));
                String sex = s(b, "sex");
                if (!sex.isEmpty() && !sex.matches("[12]")) throw new Fail("性别参数错误");
                if (!s(b, "name").isEmpty()) u.name = s(b, "name");
                if (!sex.isEmpty()) u.sex = sex;
                if (!s(b, "portrait").isEmpty()) u.portrait = s(b, "portrait");
                return "修改成功";
            }
            case "POST /motoapp/user/apply": {
                User u = me(token, null);
                for (String k : List.of("idCardImg", "backCardImg", "nickname", "name", "idNumber", "mobile", "wechat", "filmingSpot")) need(s(b, k), k);
                b.addProperty("userId", u.id);
                applications.add(b);
                u.applyState = 1;
                return "申请已提交";
            }
            case "POST /message/uploadMessage": {
                User u = me(token, s(b, "userId"));
                need(s(b, "messageDesc"), "messageDesc");
                u.messages.add(b);
                return "反馈已提交";
            }
            case "POST /icon/uploadPicture":
                throw new Fail("缺少文件file");
            case "POST /motoapp/user/appDeleteMypictures": {
                User u = me(token, q.get("userId"));
                Set<String> owned = new HashSet<>();
                orders.values().stream().filter(o -> o.userId.equals(u.id) && o.status == PAID).forEach(o -> o.pictureIds.forEach(p -> owned.add(o.orderId + "_" + p)));
                List<String> ids = Arrays.asList(need(q.get("ids"), "ids").split(","));
                for (String id : ids) if (!owned.contains(id.trim())) throw new Fail("照片不存在: " + id);
                ids.forEach(id -> u.hidden.add(id.trim()));
                return "删除成功";
            }
            case "GET /motoapp/user/getUserPicturePage": {
                User u = me(token, q.get("userId"));
                List<Map<String, Object>> groups = new ArrayList<>();
                orders.values().stream().filter(o -> o.userId.equals(u.id) && o.status == PAID).sorted(Comparator.comparing((Order o) -> o.paid).reversed()).forEach(o -> {
                    Album a = album(o.photoId);
                    List<Object> pics = o.pictureIds.stream().filter(p -> !u.hidden.contains(o.orderId + "_" + p)).map(p -> m("id", o.orderId + "_" + p, "pictureId", p,
                            "pictureUrl", img("pic", p), "logoUrl", img("logo", p), "watermakerUrl", img("wm", p), "artworkMaster", a.name)).collect(Collectors.toList());
                    if (!pics.isEmpty()) groups.add(m("orderId", o.orderId, "photoId", a.id, "createTime", o.paid, "photoName", a.name,
                            "cameramanName", cameramen.get(a.cam).name, "pictures", pics));
                });
                return page(groups, q, g -> g);
            }
            case "GET /moto/score/getScoreSku":
                return seed.scoreGoods.stream().map(g -> m("id", g.get("id").getAsInt(), "goodsType", g.get("goodsType").getAsInt(), "scoreSkuName", s(g, "name"),
                        "scoreSkuScore", g.get("score").getAsInt(), "scoreSkuOriginalScore", g.get("originalScore").getAsInt(), "scoreSkuPicture", img("sku", s(g, "id")),
                        "scoreSkuBigPicture", img("skubig", s(g, "id")), "scoreSkuBigBackPicture", img("skuback", s(g, "id")),
                        "createTime", s(g, "createTime"))).collect(Collectors.toList());
            case "POST /order/getUsableScore": {
                List<String> ids = list(b, "pictureIds");
                return score(me(token, s(b, "userId")), ids, total(ids));
            }
            case "POST /order/create": {
                User u = me(token, s(b, "userId"));
                Album a = album(need(s(b, "photoId"), "photoId"));
                List<String> ids = list(b, "pictureIds");
                int total = total(ids);
                for (String id : ids) if (!picture(id).albumId.equals(a.id)) throw new Fail("照片不属于该相册: " + id);
                if (num(s(b, "amount"), -1) != total) throw new Fail("订单金额不符，应为" + total);
                Order o = new Order();
                do o.orderId = "O" + (++seq); while (orders.containsKey(o.orderId));
                o.userId = u.id;
                o.photoId = a.id;
                o.pictureIds = ids;
                o.amount = total;
                o.paymentType = num(s(b, "paymentType"), 0);
                o.isScore = num(s(b, "isScore"), 0) == 1 ? 1 : 0;
                if (o.isScore == 1) {
                    o.usableAmount = Integer.parseInt((String) score(u, ids, total).get("usableAmount"));
                    o.usableScore = o.usableAmount * POINTS_PER_YUAN;
                }
                o.createTime = System.currentTimeMillis();
                orders.put(o.orderId, o);
                return o.orderId;
            }
            case "GET /order/getOrderInfo": {
                Order o = orders.get(need(q.get("id"), "id"));
                if (o == null) throw new Fail("订单不存在");
                User u = users.get(o.userId);
                boolean paid = o.status == PAID;
                return m("orderId", o.orderId, "status", o.status, "drawCount", paid ? 1 : 0, "nowDrawCount", u == null ? 0 : u.draws,
                        "score", String.valueOf(paid ? o.amount - o.usableAmount : 0));
            }
            case "GET /order/pageOrder": {
                User u = me(token, q.get("userId"));
                int status = num(need(q.get("status"), "status"), 0);
                List<Order> list = orders.values().stream().filter(o -> o.userId.equals(u.id) && !o.deleted && o.status == status)
                        .sorted(Comparator.comparingLong((Order o) -> o.createTime).reversed()).collect(Collectors.toList());
                return page(list, q, this::orderData);
            }
            case "GET /wx/beforePayCheck": {
                Order o = orders.get(need(q.get("orderId"), "orderId"));
                if (o == null || o.deleted) throw new Fail("订单不存在");
                if (o.status == PAID) throw new Fail("订单已支付");
                return "可以支付";
            }
            case "DELETE /order/deleteById": {
                Order o = orders.get(need(q.get("id"), "id"));
                if (o == null || o.deleted) throw new Fail("订单不存在");
                if (token != null && tokens.get(token) != null && !tokens.get(token).id.equals(o.userId)) throw new Fail("无权删除该订单");
                o.deleted = true; // paid pictures stay in My downloads
                return "删除成功";
            }
            case "GET /motoapp/app-page-search-cameraman": {
                String kw = q.getOrDefault("keyword", "").trim().toLowerCase();
                User v = viewer(token, q.get("userId"));
                List<Cameraman> list = cameramen.values().stream().filter(c -> c.name.toLowerCase().contains(kw)).collect(Collectors.toList());
                return page(list, q, c -> { List<Album> al = albumsOf(c.id); return record(al.isEmpty() ? null : al.get(0), c, v); });
            }
            case "GET /motoapp/app-page-search-photo": {
                String kw = q.getOrDefault("keyword", "").trim().toLowerCase();
                User v = viewer(token, q.get("userId"));
                List<Album> list = albums.values().stream().filter(a -> a.name.toLowerCase().contains(kw) || a.load.toLowerCase().contains(kw))
                        .sorted(NEWEST).collect(Collectors.toList());
                return page(list, q, a -> record(a, cameramen.get(a.cam), v));
            }
            case "GET /motoapp/cameraman/incomeInfo": {
                Cameraman c = cameraman(need(q.get("cameramanId"), "cameramanId"));
                Map<String, Object> p = page(income(c.id), q, r -> r);
                p.put("list", p.remove("records"));
                return p;
            }
            default:
        }
        if (method.equals("GET") && path.startsWith("/motoapp/cameraman/totalIncome/")) {
            Cameraman c = cameraman(path.substring(path.lastIndexOf('/') + 1));
            List<Map<String, Object>> rows = income(c.id);
            return List.of(m("countName", "总收益", "countNum", String.valueOf(rows.stream().mapToInt(r -> (Integer) r.get("price")).sum()), "countUnit", "元"),
                    m("countName", "售出照片", "countNum", String.valueOf(rows.size()), "countUnit", "张"),
                    m("countName", "粉丝", "countNum", String.valueOf(c.fans), "countUnit", "人"));
        }
        if (method.equals("GET") && path.startsWith("/motoapp/cameraman/")) {
            Cameraman c = cameraman(path.substring(path.lastIndexOf('/') + 1));
            Map<String, Object> d = cameramanData(c, viewer(token, q.get("userId")));
            List<Album> list = albumsOf(c.id);
            return m("cameramanId", c.id, "photoId", list.isEmpty() ? "" : list.get(0).id, "nickname", c.name, "portrait", d.get("portrait"),
                    "photoSum", d.get("photoSum"), "pictureSum", d.get("pictureSum"), "fanSum", c.fans, "follow", d.get("follow"),
                    "lastUpdateTime", d.get("updateTime"), "waterText", c.waterText);
        }
        if (method.equals("GET") && path.startsWith("/motoapp/page/")) {
            Cameraman c = cameraman(path.substring(path.lastIndexOf('/') + 1));
            User v = viewer(token, q.get("userId"));
            return page(albumsOf(c.id), q, a -> record(a, c, v));
        }
        return null;
    }

    String upload(byte[] bytes, String name) {
        String key = "files/f" + (++seq) + (name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".bin");
        uploads.put("/" + key, bytes);
        return url.apply(key);
    }
}
