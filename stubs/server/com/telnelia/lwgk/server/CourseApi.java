// Part of the replacement of the app's course back end (stubs/server), which cannot be had; see CourseServer.
package com.telnelia.lwgk.server;

import com.telnelia.lwgk.server.CourseServer.ApiError;
import com.telnelia.lwgk.server.CourseServer.Req;
import com.telnelia.lwgk.server.Store.Chapter;
import com.telnelia.lwgk.server.Store.Course;
import com.telnelia.lwgk.server.Store.Order;
import com.telnelia.lwgk.server.Store.Review;
import com.telnelia.lwgk.server.Store.User;
import com.telnelia.lwgk.server.Store.UserVoucher;
import com.telnelia.lwgk.server.Store.Voucher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.telnelia.lwgk.server.CourseServer.m;

/** Course side of the server replacement: catalogue, chapters, play, favourites, reviews, vouchers, orders. */
class CourseApi {
    /**
     * The store that every route reads and changes. The lambdas in register reach the same object
     * both through this field (via a) and through the local s.
     */
    private final Store s;

    private CourseApi(Store s) { this.s = s; }

    /**
     * Binds each request path to a lambda. The lambda either returns the route's result or throws
     * ApiError with a numeric code and a message. The list routes walk the store's lists from the
     * end, so the newest entries come first, unless a comment says otherwise.
     */
    static void register(CourseServer srv) {
        final CourseApi a = new CourseApi(srv.store);
        final Store s = srv.store;
        // The type filter applies only when the request carries a type parameter at all.
        // courseType is kept as the raw string and compared as text with each course's combo.
        // getLists.do fixes it to "1" with no type filter, so it lists every course whose combo is
        // 1.
        srv.route("/lw/course/getList.do", r -> a.courseList(r, r.str("type") == null ? null : r.num("type", 0), r.str("courseType")));
        srv.route("/lw/course/getLists.do", r -> a.courseList(r, null, "1"));
        srv.route("/lw/courseHat/getList.do", r -> {
            List<Object> list = new ArrayList<>();
            // Rows follow the order of the seed's recommend ids, not the store's order.
            for (int id : s.seed.recommend) list.add(a.listItem(s.course(id)));
            return Store.page(list, r.offset(), r.length());
        });
        srv.route("/lw/course/info.do", r -> a.details(a.course(r)));
        srv.route("/lw/course/packageList.do", r -> a.combo(a.course(r)));
        srv.route("/lw/courseChapter/getList.do", r -> {
            List<Object> list = new ArrayList<>();
            for (Chapter ch : a.course(r).ch) list.add(a.chapter(ch));
            return list;
        });
        srv.route("/lw/courseChapter/inRecord.do", r -> {
            // playable has already checked the chapter in this order: it exists, it is free or the
            // user holds its course, and it has a video. Only then is the user's video address
            // built.
            Chapter ch = a.playable(r);
            r.ext = r.user.token;
            return s.videoUrl(ch, r.user);
        });
        srv.route("/lw/courseChapter/inRoom.do", r -> {
            Chapter ch = a.chapterOf(r);
            // Unlike playable, a live chapter has no free exception. The room check comes first,
            // then holding the course, then chapterStatus, which must be 1. So a non-holder gets
            // 117 even outside live time.
            if (ch.room == null) throw new ApiError(120, "该章节不是直播课");
            a.mustOwn(r.user(), ch.course);
            if (s.chapterStatus(ch) != 1) throw new ApiError(123, "当前不在直播时间");
            r.ext = r.user.token;
            // The answer is an MD5 of room, user id, the required nickName and token, joined by
            // colons. For example, room 1001, user 7, nickName A and token t give the hash of
            // "1001:7:A:t".
            return Store.md5(ch.room + ":" + r.user.id + ":" + r.need("nickName") + ":" + r.user.token);
        });
        srv.route("/lw/user/download.do", r -> {
            // Download needs the same rights as play, so a free chapter with a video can be
            // downloaded without holding the course.
            Chapter ch = a.playable(r);
            Course c = ch.course;
            return m("chapterId", ch.id, "classHour", c.hours, "courseName", c.name, "title", ch.t,
                    "url", s.videoUrl(ch, r.user), "courseNo", c.id, "startDate", Store.fmt(s.start(ch)),
                    "endDate", s.days(c.end), "icon", icon(c), "timeLength", ch.min + "分钟", "teachers", a.teachers(c));
        });
        srv.route("/lw/review/getList.do", r -> {
            Course c = a.course(r);
            List<Object> list = new ArrayList<>();
            // Walks the reviews from the end, so the newest review of this course is listed first.
            for (int i = s.reviews.size() - 1; i >= 0; i--) {
                Review v = s.reviews.get(i);
                if (v.courseNo == c.id) list.add(a.courseReview(v));
            }
            return Store.page(list, r.offset(), r.length());
        });
        srv.route("/lw/subject/getList.do", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Subject sub : s.seed.subjects) {
                // Only subjects whose type equals the request's type are listed; num falls back to
                // 0 when the request gives no type.
                if (sub.type == r.num("type", 0)) {
                    list.add(m("id", sub.id, "subject", sub.subject, "type", sub.type, "state", 1, "createDate", s.days(-30)));
                }
            }
            return list;
        });
        // Banners and startup pages share one row builder and differ only in the seed list they
        // read.
        srv.route("/lw/startupPage/bannerList.do", r -> a.banners(s.seed.banners));
        srv.route("/lw/startupPage/startupList.do", r -> a.banners(s.seed.startups));
        srv.route("/lw/startupPage/appShare.do", r -> m("url", s.seed.share.get("url"), "imgUrl", s.seed.share.get("imgUrl")));
        srv.route("/lw/version/isNew.do", r -> s.seed.version);

        // favourites, purchases, reviews of the user
        srv.route("/lw/user/course/isCollection.do", r -> m("state", a.fav(r.user(), a.course(r)) == null ? 0 : 1));
        srv.route("/lw/user/course/addCollection.do", r -> {
            Course c = a.course(r);
            // Adding is idempotent: a second add keeps a single Fav and still answers state 1.
            if (a.fav(r.user(), c) == null) {
                Store.Fav f = new Store.Fav();
                f.userNo = r.user.id;
                f.courseNo = c.id;
                f.created = s.now();
                s.favs.add(f);
            }
            return m("state", 1);
        });
        srv.route("/lw/user/course/noCollection.do", r -> {
            // When the course is not a favourite, fav gives null. Since only non-null Favs are
            // ever added, remove then finds nothing and the route still answers state 0.
            s.favs.remove(a.fav(r.user(), a.course(r)));
            return m("state", 0);
        });
        // The answer is 1 when s.owns holds for the user and course, the same test that gates
        // reviews, play and orders.
        srv.route("/lw/user/course/isGood.do", r -> m("state", s.owns(r.user(), a.course(r)) ? 1 : 0));
        srv.route("/lw/user/course/getList.do", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            // Type 1 lists favourites as catalogue rows. Any other type, including a missing one,
            // lists held courses through myCourse.
            if (r.num("type", 0) == 1) {
                for (int i = s.favs.size() - 1; i >= 0; i--) {
                    if (s.favs.get(i).userNo == u.id) list.add(a.listItem(s.course(s.favs.get(i).courseNo)));
                }
            } else {
                for (int i = s.owned.size() - 1; i >= 0; i--) {
                    Store.Owned o = s.owned.get(i);
                    if (o.userNo == u.id) list.add(a.myCourse(o));
                }
            }
            return Store.page(list, r.offset(), r.length());
        });
        srv.route("/lw/user/course/noReview.do", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int i = s.owned.size() - 1; i >= 0; i--) {
                Store.Owned o = s.owned.get(i);
                // Keeps the user's held courses that have no review from this user yet, newest
                // held first.
                if (o.userNo == u.id && !a.reviewed(u, o.courseNo)) {
                    Map<String, Object> item = a.myCourse(o);
                    item.put("review", 0);
                    list.add(item);
                }
            }
            return Store.page(list, r.offset(), r.length());
        });
        srv.route("/lw/user/review/add.do", r -> {
            User u = r.user();
            Course c = a.course(r);
            // Only a holder may review. The first review of a course gets type 0, and any later
            // one by the same user gets type 1.
            if (!s.owns(u, c)) throw new ApiError(117, "您还没有购买该课程");
            Review v = new Review();
            v.id = s.id();
            v.userNo = u.id;
            v.courseNo = c.id;
            // Without a teacherNo the review goes to the course's first teacher, so c.teachers
            // must not be empty.
            v.teacherNo = r.num("teacherNo", c.teachers[0]);
            v.type = a.reviewed(u, c.id) ? 1 : 0;
            // fillReview sets updated, and created is copied from it. Reversing these two lines
            // would leave created unset on a new review.
            a.fillReview(v, r);
            v.created = v.updated;
            s.reviews.add(v);
            return m("state", 1);
        });
        srv.route("/lw/user/review/update.do", r -> {
            User u = r.user();
            int no = r.needNum("reviewNo");
            for (Review v : s.reviews) {
                // The review must match both id and author. Another user's review id gets the same
                // 120 answer as a missing one.
                if (v.id == no && v.userNo == u.id) {
                    a.fillReview(v, r);
                    return m("state", 1);
                }
            }
            throw new ApiError(120, "评价不存在");
        });
        srv.route("/lw/user/review/getList.do", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int i = s.reviews.size() - 1; i >= 0; i--) {
                if (s.reviews.get(i).userNo == u.id) list.add(a.myReview(s.reviews.get(i)));
            }
            return Store.page(list, r.offset(), r.length());
        });

        // vouchers
        srv.route("/lw/voucher/info.do", r -> {
            Voucher v = a.voucher(r);
            // Reads the user field directly rather than through user(), so this route also answers
            // a request with no user, just without the user's holding.
            Map<String, Object> item = a.voucherItem(v, r.user == null ? null : s.userVoucher(r.user, v));
            Course c = s.course(v.course);
            item.put("courseName", c == null ? "" : c.name);
            // Set after voucherItem, so the answer never carries the user's voucher code, even
            // when the user holds one.
            item.put("code", null);
            return item;
        });
        srv.route("/lw/voucher/surplus.do", r -> {
            Voucher v = a.voucher(r);
            // The remaining stock, for example count 100 and claimed 37 give 63.
            return v.count - v.claimed;
        });
        srv.route("/lw/voucher/voucherCourse.do", r -> {
            Course c = s.course(a.voucher(r).course);
            // A voucher for every course (course 0) or for an unknown course gives state 0 and
            // courseNo 0.
            if (c == null) return m("state", 0, "courseNo", 0);
            return m("courseNo", c.id, "state", 1, "courseName", c.name, "classType", c.type, "courseType", c.combo);
        });
        srv.route("/lw/user/voucher/add.do", r -> {
            User u = r.user();
            Voucher v = a.voucher(r);
            // The checks run in this order: campaignState 0 (not started), 2 (ended), already
            // claimed by this user, then stock used up. Only after all of them pass is anything
            // written.
            int state = s.campaignState(v);
            if (state == 0) throw new ApiError(115, "活动未开始");
            if (state == 2) throw new ApiError(115, "活动已结束");
            if (s.userVoucher(u, v) != null) throw new ApiError(113, "您已经领取过该代金券");
            if (v.claimed >= v.count) throw new ApiError(114, "代金券已领完");
            UserVoucher uv = new UserVoucher();
            uv.id = s.id();
            uv.userNo = u.id;
            uv.voucherId = v.id;
            // The code is the voucher's prefix followed by eight digits from s.digits. The claimed
            // count rises only after the user voucher is stored.
            uv.code = v.prefix + s.digits(8);
            uv.created = s.now();
            s.userVouchers.add(uv);
            v.claimed++;
            s.message(u.id, 1, 3, "代金券到账", "您已成功领取" + Store.money(v.den) + "元" + v.name + "，券号" + uv.code + "。", null, v.id);
            return m("userVoucherId", uv.id, "code", uv.code);
        });
        srv.route("/lw/user/voucher/getList.do", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int i = s.userVouchers.size() - 1; i >= 0; i--) {
                UserVoucher uv = s.userVouchers.get(i);
                // Each held voucher is shown with its campaign's fields plus the user's code, id
                // and state.
                if (uv.userNo == u.id) list.add(a.voucherItem(s.vouchers.get(uv.voucherId), uv));
            }
            return Store.page(list, r.offset(), r.length());
        });
        srv.route("/lw/user/voucher/payVoucher.do", r -> {
            User u = r.user();
            Course c = a.course(r);
            List<Object> list = new ArrayList<>();
            // Walks the user vouchers in stored order, oldest first, unlike the other lists. It
            // keeps only those usable for this course now.
            for (UserVoucher uv : s.userVouchers) {
                if (uv.userNo != u.id || !a.usable(uv, c)) continue;
                Map<String, Object> item = a.voucherItem(s.vouchers.get(uv.voucherId), uv);
                // The row id becomes the user voucher's id, which order accepts back as
                // vouchersId. A voucher for every course has no course, so voucherItem adds no
                // courseName and the next lines fill one in.
                item.put("id", uv.id);
                item.put("status", uv.state);
                if (!item.containsKey("courseName")) item.put("courseName", "全站课程");
                list.add(item);
            }
            return Store.page(list, r.offset(), r.length());
        });

        // orders
        srv.route("/lw/user/order/add.do", r -> a.order(r));
        srv.route("/lw/user/order/getList.do", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Order o = s.orders.get(i);
                if (o.userNo != u.id) continue;
                Course c = s.course(o.courseNo);
                List<Object> teachers = new ArrayList<>();
                // Teachers are read straight from the order's course, so the course named by each
                // order must still exist.
                for (int t : c.teachers) {
                    teachers.add(m("nickName", s.teachers.get(t).nickName, "icon", s.teachers.get(t).icon));
                }
                Map<String, Object> dto = m("id", c.id, "name", c.name, "orderNumber", o.orderNumber, "type", c.type,
                        "status", o.status, "icon", icon(c), "classHour", c.hours, "startDate", s.days(c.start),
                        "endDate", s.days(c.end), "enrollment", s.enrollment(c), "state", 1, "lwTeacherDTOS", teachers,
                        "isSend", c.send, "viewEndDate", s.days(c.end + c.view), "courseType", String.valueOf(c.combo),
                        "finalAmount", Store.money(o.finalAmount), "noSaleDate", s.days(c.noSale));
                // The outer finalAmount is the raw number, while the nested course row carries it
                // formatted through Store.money.
                list.add(m("finalAmount", o.finalAmount, "orderShow", o.orderNumber, "status", o.status, "lwCourseDTO", dto));
            }
            return Store.page(list, r.offset(), r.length());
        });
    }

    // ---- lookups ----
    Course course(Req r) throws ApiError {
        // Any course or chapter id missing from the request is handled by needNum. An unknown id
        // becomes error 120 here.
        Course c = s.course(r.needNum("courseNo"));
        if (c == null) throw new ApiError(120, "课程不存在");
        return c;
    }

    Chapter chapterOf(Req r) throws ApiError {
        Chapter ch = s.chapters.get(r.needNum("courseChapterNo"));
        if (ch == null) throw new ApiError(120, "章节不存在");
        return ch;
    }

    /** A chapter with a video that the user may watch: a free one, or one of a course the user holds. */
    Chapter playable(Req r) throws ApiError {
        User u = r.user();
        Chapter ch = chapterOf(r);
        // Chapters with f equal to 1 skip the holding check. The video check comes after it, so a
        // non-holder asking for a paid chapter without video gets 117, not 122.
        if (ch.f != 1) mustOwn(u, ch.course);
        if (ch.v == null) throw new ApiError(122, "该章节暂无视频");
        return ch;
    }

    void mustOwn(User u, Course c) throws ApiError {
        if (!s.owns(u, c)) throw new ApiError(117, "您还没有购买该课程");
    }

    Voucher voucher(Req r) throws ApiError {
        Voucher v = s.vouchers.get(r.needNum("voucherNo"));
        if (v == null) throw new ApiError(120, "代金券不存在");
        return v;
    }

    Store.Fav fav(User u, Course c) {
        for (Store.Fav f : s.favs) if (f.userNo == u.id && f.courseNo == c.id) return f;
        return null;
    }

    boolean reviewed(User u, int courseNo) {
        for (Review v : s.reviews) if (v.userNo == u.id && v.courseNo == courseNo) return true;
        return false;
    }

    void fillReview(Review v, Req r) throws ApiError {
        v.content = r.need("reviewContent");
        // Stars are clamped to 1 through 5, with 5 when absent. For example, 0 becomes 1 and 9
        // becomes 5.
        v.star = Math.max(1, Math.min(5, r.num("starReview", 5)));
        v.updated = s.now();
    }

    /** An unused voucher for this course (or for every course) within its days of validity. */
    boolean usable(UserVoucher uv, Course c) {
        Voucher v = s.vouchers.get(uv.voucherId);
        long now = s.now();
        // The voucher must be unused (state 0), and its course must be 0 or this course. Now must
        // lie from day b inclusive to day s exclusive, both counted from s.t0. For example, b 0
        // and s 30 allow use from t0 until just before t0 plus 30 days.
        return uv.state == 0 && (v.course == 0 || v.course == c.id)
                && now >= s.t0 + v.b * Store.DAY && now < s.t0 + v.s * Store.DAY;
    }

    // ---- lists ----
    Object courseList(Req r, Integer type, String courseType) {
        int subject = r.num("subjectNo", 0), money = r.num("money", 1);
        List<Object> list = new ArrayList<>();
        for (Course c : s.courses.values()) {
            if (type != null && c.type != type) continue;
            if (courseType != null && !courseType.equals(String.valueOf(c.combo))) continue;
            if (subject != 0 && c.subject != subject) continue;
            // Since && binds tighter than ||, money 2 keeps only priced courses and money 0 keeps
            // only free ones. Any other value, including the default 1, keeps all.
            if (money == 2 && c.price <= 0 || money == 0 && c.price > 0) continue;
            list.add(listItem(c));
        }
        return Store.page(list, r.offset(), r.length());
    }

    static String icon(Course c) { return "/course/c" + c.id + ".jpg"; }

    List<Object> teachers(Course c) {
        List<Object> list = new ArrayList<>();
        for (int id : c.teachers) {
            Store.Teacher t = s.teachers.get(id);
            list.add(m("id", t.id, "nickName", t.nickName, "icon", t.icon, "sex", t.sex, "type", 1, "state", 1));
        }
        return list;
    }

    /** One row of the course lists (recommended, by type, combos, favourites). */
    Map<String, Object> listItem(Course c) {
        // status is 1 exactly when c.flash is set. The same values appear under several keys, as
        // the rows are shared by several lists.
        return m("id", c.id, "courseNo", String.valueOf(c.id), "name", c.name, "courseName", c.name,
                "courseType", String.valueOf(c.combo), "type", c.type, "classType", c.type,
                "money", Store.money(c.price), "finalAmount", Store.money(c.price), "icon", icon(c),
                "enrollment", s.enrollment(c), "startDate", s.days(c.start), "endDate", s.days(c.end),
                "noSaleDate", s.days(c.noSale), "viewEndDate", s.days(c.end + c.view), "classHour", c.hours,
                "status", c.flash == null ? 0 : 1, "isSend", c.send, "teacherList", teachers(c));
    }

    Map<String, Object> details(Course c) {
        Map<String, Object> d = listItem(c);
        // When the course has no content, a short text is made from its name, hours and teachers.
        // It adds the first ten characters of s.days(c.start), so that string must be at least ten
        // long.
        String content = c.content != null ? c.content : "<p>" + c.name + "，共" + c.hours + "，由"
                + teacherNames(c) + "主讲。</p><p>开课时间：" + s.days(c.start).substring(0, 10) + "</p>";
        d.put("content", content);
        d.put("favourable", c.fav != null ? c.fav : "<p>暂无优惠政策</p>");
        d.put("courseAmount", c.was);
        // stopDate is c.flash hours after s.t0, or null when flash is unset.
        d.put("stopDate", c.flash == null ? null : Store.fmt(s.t0 + c.flash * Store.HOUR));
        // Subtracts c.enroll from the enrollment figure, leaving what is stored under
        // realEnrollment.
        d.put("realEnrollment", s.enrollment(c) - c.enroll);
        d.put("shareUrl", s.seed.share.get("course") + c.id + ".png");
        d.put("sysDate", Store.fmt(s.now()));
        d.put("state", 1);
        d.put("sort", c.id);
        d.put("keyword", c.name);
        d.put("seoName", c.name);
        d.put("remark", "");
        d.put("createDate", s.days(-30));
        d.put("updateDate", s.days(-1));
        d.put("beginDate", s.days(c.start));
        d.put("sendData", c.send == 1 ? "报名后寄送讲义" : "");
        return d;
    }

    String teacherNames(Course c) {
        StringBuilder sb = new StringBuilder();
        for (int id : c.teachers) sb.append(sb.length() == 0 ? "" : "、").append(s.teachers.get(id).nickName);
        return sb.toString();
    }

    Map<String, Object> chapter(Chapter ch) {
        Course c = ch.course;
        // A url is given only for a free chapter with a video. Any other chapter answers null
        // here, and its address comes from inRecord.do after the rights checks. A course type of 2
        // is sent as classType 3, and a chapter without a room as roomId 0.
        return m("id", ch.id, "courseId", c.id, "courseName", c.name, "courserName", c.name, "title", ch.t,
                "timeLength", ch.min + "分钟", "url", ch.f == 1 && ch.v != null ? s.videoUrl(ch, null) : null,
                "startDate", Store.fmt(s.start(ch)), "endDate", Store.fmt(s.end(ch)), "sort", ch.sort,
                "chapterStatus", s.chapterStatus(ch), "chapterType", ch.f, "classType", c.type == 2 ? 3 : c.type,
                "type", c.type, "roomId", ch.room == null ? 0 : ch.room, "preEnterTime", 30, "state", 1,
                "mediaType", 0, "fileName", ch.v == null ? "" : String.valueOf(ch.v));
    }

    Object combo(Course combo) {
        List<Object> chapters = new ArrayList<>();
        // The combo's free chapters come first, with finalAmount 0 and a video address built with
        // no user.
        for (Chapter ch : s.freeChapters(combo)) {
            chapters.add(m("id", ch.id, "courseId", ch.course.id, "title", ch.t, "timeLength", ch.min + "分钟",
                    "url", s.videoUrl(ch, null), "startDate", Store.fmt(s.start(ch)), "endDate", Store.fmt(s.end(ch)),
                    "finalAmount", 0));
        }
        List<Object> list = new ArrayList<>();
        if (combo.courses != null) {
            for (int id : combo.courses) {
                Course c = s.course(id);
                Map<String, Object> item = listItem(c);
                // These lines replace listItem's formatted finalAmount with the raw price and
                // rename teacherList to lwTeacherDTOS.
                item.put("finalAmount", c.price);
                item.put("state", 1);
                item.put("lwTeacherDTOS", item.remove("teacherList"));
                item.put("sysDate", Store.fmt(s.now()));
                list.add(item);
            }
        }
        return m("chapterList", chapters, "courseList", list);
    }

    /** A held course as the bought list and the not-reviewed list show it. */
    Map<String, Object> myCourse(Store.Owned o) {
        Course c = s.course(o.courseNo);
        User u = s.userById(o.userNo);
        return m("id", o.id, "courseNo", c.id, "courseName", c.name, "type", c.type, "classType", c.type,
                "courseType", c.combo, "icon", icon(c), "classHour", c.hours, "state", 1, "userNo", o.userNo,
                "startDate", s.days(c.start), "endDate", s.days(c.end), "viewEndDate", s.days(c.end + c.view),
                "review", reviewed(u, c.id) ? 1 : 0, "enrollment", s.enrollment(c), "finalAmount", Store.money(c.price),
                "teacherList", teachers(c));
    }

    Map<String, Object> courseReview(Review v) {
        User u = s.userById(v.userNo);
        // Phones of eleven or more characters keep the first three and everything from index 7, so
        // 13812345678 becomes 138****5678. Shorter ones are shown whole.
        String phone = u.phone.length() >= 11 ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.phone;
        return m("id", v.id, "externalNumber", String.valueOf(v.courseNo), "reviewUser", u.id,
                "reviewUserName", u.nickName, "nickName", u.nickName, "userPhone", phone, "icon", u.icon,
                "userIcon", u.icon, "reviewContent", v.content, "starReview", v.star, "state", 1, "type", v.type,
                "reviewDate", Store.fmt(v.created), "updateDate", Store.fmt(v.updated));
    }

    Map<String, Object> myReview(Review v) {
        Course c = s.course(v.courseNo);
        // A teacherNo that names no teacher gives empty name and icon, not an error.
        Store.Teacher t = s.teachers.get(v.teacherNo);
        Map<String, Object> item = courseReview(v);
        item.put("courseName", c.name);
        item.put("courseStartDate", s.days(c.start));
        item.put("courseEndDate", s.days(c.end));
        item.put("teacherNo", v.teacherNo);
        item.put("teacherName", t == null ? "" : t.nickName);
        item.put("teacherIcon", t == null ? "" : t.icon);
        return item;
    }

    Object banners(List<Store.Banner> banners) {
        List<Object> list = new ArrayList<>();
        // Sort numbers follow list order from 1. A banner without a known course gets a null name
        // and 0 for both types.
        int sort = 1;
        for (Store.Banner b : banners) {
            Course c = s.course(b.courseNo);
            list.add(m("type", b.type, "imgUrl", b.img, "sort", sort++, "courseNo", b.courseNo, "voucherNo", b.voucherNo,
                    "courseName", c == null ? null : c.name, "courseType", c == null ? 0 : c.combo,
                    "classType", c == null ? 0 : c.type));
        }
        return list;
    }

    /** A voucher campaign, with what the user holds of it (the voucher list and the order's choices). */
    Map<String, Object> voucherItem(Voucher v, UserVoucher uv) {
        Course c = s.course(v.course);
        Map<String, Object> item = m("id", v.id, "name", v.name, "type", v.type, "state", s.campaignState(v),
                "denomination", Store.money(v.den), "prefix", v.prefix, "remarks", v.remarks, "count", v.count,
                "surplus", v.count - v.claimed, "applyBeginDate", s.days(v.ab), "applyStopDate", s.days(v.as),
                "beginDate", s.days(v.b), "stopDate", s.days(v.s), "sharePhoto", "/voucher/share" + v.id + ".jpg",
                "actPhoto", "/voucher/act" + v.id + ".jpg");
        // courseName appears only when the voucher's course exists. The three user fields appear
        // only when a held voucher is given. payVoucher relies on this when it fills in a
        // courseName.
        if (c != null) item.put("courseName", c.name);
        if (uv != null) {
            item.put("code", uv.code);
            item.put("userVoucherId", uv.id);
            item.put("userVoucherState", uv.state);
        }
        return item;
    }

    Object order(Req r) throws ApiError {
        User u = r.user();
        Course c = s.course(r.needNum("externalNo"));
        if (c == null) throw new ApiError(120, "课程不存在");
        // The checks run in this order: course exists, not already held, and now before the noSale
        // day. Then a delivery address is required for courses with send 1, and last the voucher.
        if (s.owns(u, c)) throw new ApiError(118, "您已经购买了该课程");
        if (s.now() >= s.t0 + c.noSale * Store.DAY) throw new ApiError(124, "该课程已停售");
        Store.Address addr = null;
        int addressNo = r.num("addressNo", 0);
        // Only the user's own addresses match. When several share the id, the last one wins.
        for (Store.Address ad : s.addresses) if (ad.id == addressNo && ad.userNo == u.id) addr = ad;
        if (c.send == 1 && addr == null) throw new ApiError(119, "请填写收货地址");
        UserVoucher used = null;
        int vid = r.num("vouchersId", 0);
        if (vid != 0) {
            for (UserVoucher uv : s.userVouchers) {
                // vouchersId may be either a user voucher id or a campaign id. The last unused
                // matching voucher of the user is taken, then it must pass usable for this course.
                if (uv.userNo == u.id && uv.state == 0 && (uv.id == vid || uv.voucherId == vid)) used = uv;
            }
            if (used == null || !usable(used, c)) throw new ApiError(121, "代金券不可用");
        }
        Order o = new Order();
        o.id = s.id();
        o.userNo = u.id;
        o.courseNo = c.id;
        o.addressNo = addr == null ? 0 : addr.id;
        o.orderAmount = c.price;
        // The voucher value is capped at the price. For example, price 99 with a voucher of 120
        // uses 99 and leaves 0 to pay.
        o.vouchersValue = used == null ? 0 : Math.min(c.price, s.vouchers.get(used.voucherId).den);
        // Rounds to cents after subtracting. For example, 99.9 minus 20 becomes 79.9 even when the
        // double difference carries a trailing error. max keeps the result from going below 0.
        o.finalAmount = Math.max(0, Math.round((c.price - o.vouchersValue) * 100) / 100.0);
        o.created = s.now();
        // The order number is the creation time, to the second, followed by the order id.
        o.orderNumber = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(o.created)) + o.id;
        if (used != null) {
            o.userVoucherId = used.id;
        }
        if (o.finalAmount == 0) {
            // a voucher is used once its order is paid; an unpaid order leaves it for the next try
            if (used != null) used.state = 1;
            // Only a zero-amount order completes here: it gets status 2, the course is granted and
            // a purchase message is sent. A priced order gets a pending-payment message instead.
            o.status = 2;
            s.grant(u, c);
            s.message(u.id, 0, 5, "购课成功", "您已成功购买《" + c.name + "》，快去学习吧。", c.id, null);
        } else {
            s.message(u.id, 2, 2, "订单待支付", "您的订单" + o.orderNumber + "（《" + c.name + "》）待支付￥"
                    + Store.money(o.finalAmount) + "。", c.id, null);
        }
        s.orders.add(o);
        // Without an address the order's phone is the user's own.
        return m("id", o.id, "externalNo", String.valueOf(c.id), "goodsName", c.name, "type", 1, "userNo", u.id,
                "userName", u.nickName, "orderNumber", o.orderNumber, "orderShow", o.orderNumber, "status", o.status,
                "orderAmount", o.orderAmount, "finalAmount", o.finalAmount, "vouchersValue", o.vouchersValue,
                "isVouchers", used == null ? 0 : 1, "vouchersId", used == null ? null : used.id,
                "addressNo", o.addressNo, "province", addr == null ? null : addr.province,
                "city", addr == null ? null : addr.city, "address", addr == null ? null : addr.address,
                "phone", addr == null ? u.phone : addr.phone, "zipCode", addr == null ? null : addr.zipCode,
                "createDate", Store.fmt(o.created), "freight", 0, "isIntegral", 0, "integralValue", 0);
    }
}
