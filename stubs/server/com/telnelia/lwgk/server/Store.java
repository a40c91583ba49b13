// Part of the replacement of the app's course back end (stubs/server), which cannot be had; see CourseServer.
package com.telnelia.lwgk.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The state of the course server: the catalogue read from seed.json (times there are offsets from the
 * moment the server starts) and the in-memory users, orders, favourites, reviews, addresses, messages,
 * vouchers, sign-ins, feedback and uploads that the requests create. Part of the server replacement.
 */
class Store {
    static final long HOUR = 3600000L, DAY = 24 * HOUR;

    // ---- seed shapes (field names as in seed.json) ----
    static class Subject { int id; String subject; int type; }
    static class Teacher { int id; String nickName; int sex; String icon; }
    static class Chapter {
        String t; int f; int at; int min; Long room; Integer v;
        transient int id, sort; transient Course course;
    }
    static class Course {
        int id; String name; int type; int combo; int subject; int[] teachers; double price, was;
        int start, end, noSale, view; Integer flash; String hours; int enroll; int send;
        String fav, content; int[] courses; List<Chapter> ch = new ArrayList<>();
    }
    static class Banner { int type; int courseNo; int voucherNo; String img; }
    static class Voucher {
        int id; String name; int type; double den; String prefix; int count, claimed, course, ab, as, b, s;
        String remarks;
    }
    static class RegInvite { int id, courseNo, userNum; String actPhoto, sharePhoto, actIntroduce; }
    static class BuyInvite { int id; String actName; int courseNo, cond; String remarks; int b, s; String sharePhoto; }
    static class District { int id; String subject; }
    static class Version { String versionNo, file, msg; int versionCode; }
    static class Seed {
        List<Subject> subjects; List<Teacher> teachers; List<Course> courses; int[] recommend;
        List<Banner> banners, startups; List<Voucher> vouchers; RegInvite regInvite; List<BuyInvite> buyInvites;
        List<District> districts; Version version; Map<String, String> share; List<User> users;
    }

    // ---- runtime records ----
    static class User {
        int id; String phone, password, nickName, declaration, icon, token; int sex, integral, inviteCode,
                invitedBy, district; long created; boolean welcomed;
    }
    static class Address { int id, userNo, state; String province, city, address, phone, nickName, zipCode; }
    static class Order {
        int id, userNo, courseNo, status, addressNo, userVoucherId; double orderAmount, vouchersValue, finalAmount;
        String orderNumber; long created;
    }
    static class Owned { int id, userNo, courseNo; long created; }
    static class Fav { int userNo, courseNo; long created; }
    static class Review { int id, userNo, courseNo, teacherNo, star, type; String content; long created, updated; }
    static class UserVoucher { int id, userNo, voucherId, state; String code; long created; }
    static class Msg { int id, userNo, type, iconNo, state; String title, msg; Integer courseNo, voucherNo; long created; }
    static class Sign { int id, userNo, integral; long date; }

    final long t0;
    final Seed seed;
    final Map<Integer, Course> courses = new LinkedHashMap<>();
    final Map<Integer, Chapter> chapters = new LinkedHashMap<>();
    final Map<Integer, Teacher> teachers = new HashMap<>();
    final Map<Integer, Voucher> vouchers = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Owned> owned = new ArrayList<>();
    final List<Fav> favs = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final List<UserVoucher> userVouchers = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Sign> signs = new ArrayList<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final Map<String, String[]> captchas = new HashMap<>();   // phone -> {code, state}
    final Map<String, Integer> qrLogins = new HashMap<>();    // codeUUID -> userNo
    final Random random = new Random();
    private int nextId = 1000;

    Store() {
        t0 = System.currentTimeMillis() / 60000 * 60000;
        InputStream in = CourseServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path");
        seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        for (Teacher t : seed.teachers) teachers.put(t.id, t);
        int chapterId = 1;
        for (Course c : seed.courses) {
            courses.put(c.id, c);
            int sort = 1;
            for (Chapter ch : c.ch) {
                ch.id = chapterId++;
                ch.sort = sort++;
                ch.course = c;
                chapters.put(ch.id, ch);
            }
        }
        for (Voucher v : seed.vouchers) vouchers.put(v.id, v);
        for (User u : seed.users) {
            User user = newUser(u.phone, u.password);
            user.nickName = u.nickName;
            user.integral = u.integral;
            if (u.inviteCode != 0) user.inviteCode = u.inviteCode;
            user.welcomed = true;
        }
    }

    int id() { return ++nextId; }

    long now() { return System.currentTimeMillis(); }

    static String fmt(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms)); }

    static String day(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }

    String days(int offset) { return fmt(t0 + offset * DAY); }

    static String money(double d) {
        return new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- users ----
    User newUser(String phone, String password) {
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.password = password;
        u.nickName = "学员" + phone.substring(Math.max(0, phone.length() - 4));
        u.created = now();
        do {
            u.inviteCode = 100000 + random.nextInt(900000);
        } while (userByInvite(u.inviteCode) != null);
        u.district = seed.districts.get(0).id;
        users.add(u);
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    User userById(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    User userByInvite(int code) {
        for (User u : users) if (u.inviteCode == code) return u;
        return null;
    }

    void message(int userNo, int type, int iconNo, String title, String text, Integer courseNo, Integer voucherNo) {
        Msg m = new Msg();
        m.id = id();
        m.userNo = userNo;
        m.type = type;
        m.iconNo = iconNo;
        m.title = title;
        m.msg = text;
        m.courseNo = courseNo;
        m.voucherNo = voucherNo;
        m.created = now();
        msgs.add(m);
    }

    // ---- catalogue ----
    Course course(int id) { return courses.get(id); }

    int enrollment(Course c) {
        int n = c.enroll;
        for (Owned o : owned) if (o.courseNo == c.id) n++;
        return n;
    }

    /** The user holds the course: bought it, or bought a combo that holds it. */
    boolean owns(User u, Course c) {
        for (Owned o : owned) {
            if (o.userNo != u.id) continue;
            if (o.courseNo == c.id) return true;
            Course combo = course(o.courseNo);
            if (combo.courses != null) for (int id : combo.courses) if (id == c.id) return true;
        }
        return false;
    }

    boolean ownsDirectly(User u, int courseNo) {
        for (Owned o : owned) if (o.userNo == u.id && o.courseNo == courseNo) return true;
        return false;
    }

    void grant(User u, Course c) {
        Owned o = new Owned();
        o.id = id();
        o.userNo = u.id;
        o.courseNo = c.id;
        o.created = now();
        owned.add(o);
    }

    long start(Chapter ch) { return t0 + ch.at * HOUR; }

    long end(Chapter ch) { return start(ch) + ch.min * 60000L; }

    /** 0 coming, 1 live now (room open 30 minutes before), 2 replay being made, 3 replay, 4 free trial. */
    int chapterStatus(Chapter ch) {
        if (ch.course.type == 1) return 3;
        if (ch.course.type == 0 && ch.f == 1 && ch.v != null) return 4;
        long now = now();
        if (now < start(ch) - 30 * 60000L) return 0;
        if (now < end(ch)) return 1;
        return ch.v != null || ch.course.type != 0 ? 3 : 2;
    }

    /** Playback address of a chapter's video: the query holds vid and a token for this viewer. */
    String videoUrl(Chapter ch, User u) {
        String token = md5(ch.v + ":" + (u == null ? "free" : u.token)).substring(0, 16);
        return seed.share.get("video") + "?vid=" + ch.v + "&token=" + token;
    }

    List<Chapter> freeChapters(Course combo) {
        List<Chapter> list = new ArrayList<>();
        if (combo.courses == null) return list;
        for (int id : combo.courses) {
            Course c = course(id);
            if (c == null) continue;
            for (Chapter ch : c.ch) if (ch.f == 1 && ch.v != null) list.add(ch);
        }
        return list;
    }

    // ---- vouchers ----
    /** 0 not started, 1 running, 2 ended (a type 1 campaign has no end). */
    int campaignState(Voucher v) {
        long now = now();
        if (now < t0 + v.ab * DAY) return 0;
        if (v.type != 1 && now >= t0 + v.as * DAY) return 2;
        return 1;
    }

    UserVoucher userVoucher(User u, Voucher v) {
        for (UserVoucher uv : userVouchers) if (uv.userNo == u.id && uv.voucherId == v.id) return uv;
        return null;
    }

    // ---- paging ----
    static <T> List<T> page(List<T> all, int offset, int length) {
        if (offset < 0) offset = 0;
        if (offset >= all.size() || length <= 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + length)));
    }
}
