// Part of the replacement of the app's course back end (stubs/server), which cannot be had; see CourseServer.
package com.telnelia.lwgk.server;

import com.telnelia.lwgk.server.CourseServer.ApiError;
import com.telnelia.lwgk.server.CourseServer.Req;
import com.telnelia.lwgk.server.Store.Address;
import com.telnelia.lwgk.server.Store.Course;
import com.telnelia.lwgk.server.Store.User;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.telnelia.lwgk.server.CourseServer.m;

/** Account and personal-centre side of the server replacement. */
class UserApi {
    static final int SIGN_POINTS = 5;

    private final Store s;
    private final File uploadDir;

    private UserApi(Store s, File uploadDir) {
        this.s = s;
        this.uploadDir = uploadDir;
    }

    static void register(CourseServer srv) {
        final UserApi a = new UserApi(srv.store, srv.uploadDir);
        final Store s = srv.store;

        // account (/lwgk)
        srv.route("/lwgk/getCaptch.do", r -> {
            String phone = r.need("phone");
            String state = r.need("state");
            boolean known = s.userByPhone(phone) != null;
            if ("1".equals(state) && known) throw new ApiError(108, "该手机号已注册");
            if ("2".equals(state) && !known) throw new ApiError(109, "该手机号未注册");
            String code = s.digits(6);
            s.captchas.put(phone, new String[]{code, state});
            System.out.println("[captcha] " + phone + " " + code);
            return null;
        });
        srv.route("/lwgk/isInvite.do", r -> m("state", s.userByInvite(r.num("inviteCode", -1)) == null ? 0 : 1));
        srv.route("/lwgk/login.do", r -> {
            User u = s.userByPhone(r.need("phone"));
            if (u == null) throw new ApiError(109, "该手机号未注册");
            if (!u.password.equals(r.need("password"))) throw new ApiError(102, "密码错误");
            u.token = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> d = a.user(u);
            d.put("token", u.token);
            return d;
        });
        srv.route("/lwgk/reg.do", r -> {
            String phone = r.need("phone");
            if (s.userByPhone(phone) != null) throw new ApiError(108, "该手机号已注册");
            a.checkCaptcha(phone, "1", r.need("captch"));
            User inviter = null;
            if (r.str("inviteCode") != null) {
                inviter = s.userByInvite(r.num("inviteCode", -1));
                if (inviter == null) throw new ApiError(112, "邀请码不存在");
            }
            User u = s.newUser(phone, r.need("password"));
            s.captchas.remove(phone);
            a.welcome(u);
            if (inviter != null) a.invited(inviter, u);
            return a.user(u);
        });
        srv.route("/lwgk/regMsg.do", r -> {
            User u = s.userById(r.needNum("userNo"));
            if (u == null) throw new ApiError(120, "用户不存在");
            a.welcome(u);
            return null;
        });
        srv.route("/lwgk/updatePwd.do", r -> {
            String phone = r.need("phone");
            User u = s.userByPhone(phone);
            if (u == null) throw new ApiError(109, "该手机号未注册");
            a.checkCaptcha(phone, "2", r.need("captch"));
            u.password = r.need("password");
            s.captchas.remove(phone);
            return a.user(u);
        });

        // profile
        srv.route("/lw/user/isLogin.do", r -> {
            r.user();
            return null;
        });
        srv.route("/lw/user/info.do", r -> a.user(r.user()));
        srv.route("/lw/user/update.do", r -> {
            User u = r.user();
            switch (r.num("state", 0)) {
                case 1:
                    u.declaration = r.str("declaration") == null ? "" : r.str("declaration");
                    break;
                case 2:
                    u.nickName = r.need("nickName");
                    break;
                case 3:
                    int sex = r.needNum("sex");
                    if (sex != 1 && sex != 2) throw new ApiError(111, "参数不完整");
                    u.sex = sex;
                    break;
                case 4:
                    u.icon = r.need("icon");
                    break;
                default:
                    throw new ApiError(111, "参数不完整");
            }
            return null;
        });
        srv.route("/lw/user/updatePassword.do", r -> {
            User u = r.user();
            if (!u.password.equals(r.need("password"))) throw new ApiError(101, "原密码错误");
            u.password = r.need("newPwd");
            return null;
        });
        srv.route("/lw/user/updatePhone.do", r -> {
            User u = r.user();
            String phone = r.need("phone");
            if (s.userByPhone(phone) != null) throw new ApiError(108, "该手机号已注册");
            a.checkCaptcha(phone, "1", r.need("captch"));
            s.captchas.remove(phone);
            u.phone = phone;
            return null;
        });
        srv.route("/lw/user/upload.do", r -> a.upload(r));
        srv.route("/lw/user/feedback/add.do", r -> {
            User u = r.user();
            s.feedbacks.add(m("userNo", u.id, "feedback", r.need("feedback"), "url", r.str("url"),
                    "phone", r.need("phone"), "createDate", Store.fmt(s.now())));
            return null;
        });
        srv.route("/lw/user/phoneCode.do", r -> {
            User u = r.user();
            r.need("code");
            s.qrLogins.put(r.need("codeUUID"), u.id);
            return null;
        });

        // addresses
        srv.route("/lw/user/address/getList.do", r -> {
            List<Object> list = new ArrayList<>();
            for (Address ad : a.addresses(r.user())) list.add(a.address(ad));
            return list;
        });
        srv.route("/lw/user/address/defaultAddress.do", r -> {
            for (Address ad : a.addresses(r.user())) if (ad.state == 1) return a.address(ad);
            return null;
        });
        srv.route("/lw/user/address/add.do", r -> {
            User u = r.user();
            Address ad = new Address();
            ad.id = s.id();
            ad.userNo = u.id;
            a.fillAddress(ad, r);
            ad.state = a.addresses(u).isEmpty() ? 1 : 0;
            s.addresses.add(ad);
            return null;
        });
        srv.route("/lw/user/address/update.do", r -> {
            Address ad = a.addressOf(r);
            a.fillAddress(ad, r);
            return null;
        });
        srv.route("/lw/user/address/del.do", r -> {
            Address ad = a.addressOf(r);
            s.addresses.remove(ad);
            List<Address> left = a.addresses(r.user);
            if (ad.state == 1 && !left.isEmpty()) left.get(0).state = 1;
            return null;
        });
        srv.route("/lw/user/address/updateDefault.do", r -> {
            Address ad = a.addressOf(r);
            for (Address other : a.addresses(r.user)) other.state = 0;
            ad.state = 1;
            return null;
        });

        // messages
        srv.route("/lw/user/msg/getList.do", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int i = s.msgs.size() - 1; i >= 0; i--) {
                Store.Msg msg = s.msgs.get(i);
                if (msg.userNo != u.id) continue;
                list.add(m("id", msg.id, "type", msg.type, "iconNo", msg.iconNo, "title", msg.title, "msg", msg.msg,
                        "state", msg.state, "courseNo", msg.courseNo, "voucherNo", msg.voucherNo,
                        "createDate", Store.fmt(msg.created)));
                msg.state = 1;
            }
            return list;
        });
        srv.route("/lw/user/msg/del.do", r -> {
            User u = r.user();
            int no = r.needNum("msgNo");
            for (Store.Msg msg : s.msgs) {
                if (msg.id == no && msg.userNo == u.id) {
                    s.msgs.remove(msg);
                    return null;
                }
            }
            throw new ApiError(120, "消息不存在");
        });

        // sign-in
        srv.route("/lw/user/sign/add.do", r -> {
            User u = r.user();
            String today = Store.day(s.now());
            for (Store.Sign sign : s.signs) {
                if (sign.userNo == u.id && Store.day(sign.date).equals(today)) {
                    throw new ApiError(116, "今天已经签到过了");
                }
            }
            Store.Sign sign = new Store.Sign();
            sign.id = s.id();
            sign.userNo = u.id;
            sign.date = s.now();
            sign.integral = SIGN_POINTS;
            s.signs.add(sign);
            u.integral += SIGN_POINTS;
            return null;
        });
        srv.route("/lw/user/sign/getList.do", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Store.Sign sign : s.signs) {
                if (sign.userNo == u.id) {
                    list.add(m("id", sign.id, "userNo", u.id, "signDate", sign.date, "integral", sign.integral));
                }
            }
            return list;
        });

        // exam district
        srv.route("/lw/user/test/getList.do", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            Object current = null;
            for (Store.District d : s.seed.districts) {
                Map<String, Object> item = m("id", d.id, "subject", d.subject);
                list.add(item);
                if (d.id == u.district) current = item;
            }
            return m("testList", list, "default", current);
        });
        srv.route("/lw/user/test/update.do", r -> {
            User u = r.user();
            int no = r.needNum("testNo");
            for (Store.District d : s.seed.districts) {
                if (d.id == no) {
                    u.district = no;
                    return null;
                }
            }
            throw new ApiError(120, "考区不存在");
        });

        // invitations
        srv.route("/lw/user/invitation.do", r -> {
            User u = r.user();
            Store.RegInvite inv = s.seed.regInvite;
            List<Object> invited = new ArrayList<>();
            for (User other : s.users) {
                if (other.invitedBy == u.id) {
                    invited.add(m("id", other.id, "nickName", other.nickName, "phone", other.phone, "icon", other.icon,
                            "sex", other.sex, "createDate", Store.fmt(other.created)));
                }
            }
            Object invitation = null;
            if (inv != null) {
                Course c = s.course(inv.courseNo);
                invitation = m("id", inv.id, "state", 1, "courseNo", c.id, "courseName", c.name, "courseType", c.combo,
                        "actPhoto", inv.actPhoto, "actIntroduce", inv.actIntroduce, "sharePhoto", inv.sharePhoto,
                        "userNum", inv.userNum, "isNum", invited.size(), "noNum", Math.max(0, inv.userNum - invited.size()));
            }
            return m("inviteCode", u.inviteCode, "invitation", invitation, "userList", invited);
        });
        srv.route("/lw/user/invitation/share.do", r -> {
            User u = r.user();
            Store.RegInvite inv = s.seed.regInvite;
            if (inv == null || inv.id != r.num("id", -1)) throw new ApiError(120, "活动不存在");
            return inv.sharePhoto + "?inviteCode=" + u.inviteCode;
        });
        srv.route("/lw/user/inviteBuy/getList.do", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Store.BuyInvite b : s.seed.buyInvites) {
                Course c = s.course(b.courseNo);
                int effect = 0;
                for (User other : s.users) if (other.invitedBy == u.id && s.ownsDirectly(other, c.id)) effect++;
                list.add(m("id", b.id, "actName", b.actName, "courseNo", c.id, "courseName", c.name,
                        "courseType", c.combo, "classType", c.type, "cond", b.cond, "remarks", b.remarks,
                        "beginDate", s.days(b.b), "stopDate", s.days(b.s), "sharePhoto", b.sharePhoto,
                        "effectNum", effect + "/" + b.cond + "人", "inviteCode", u.inviteCode));
            }
            return Store.page(list, r.offset(), r.length());
        });
        srv.route("/lw/user/inviteBuy/share.do", r -> {
            User u = r.user();
            int id = r.num("id", -1);
            for (Store.BuyInvite b : s.seed.buyInvites) {
                if (b.id == id) return b.sharePhoto + "?inviteCode=" + u.inviteCode;
            }
            throw new ApiError(120, "活动不存在");
        });
    }

    Map<String, Object> user(User u) {
        return m("id", u.id, "phone", u.phone, "nickName", u.nickName, "sex", u.sex, "icon", u.icon,
                "declaration", u.declaration, "integral", u.integral, "inviteCode", u.inviteCode, "type", 0,
                "state", 1, "isApp", 1, "createDate", Store.fmt(u.created));
    }

    void checkCaptcha(String phone, String state, String code) throws ApiError {
        String[] sent = s.captchas.get(phone);
        if (sent == null || !sent[0].equals(code) || !sent[1].equals(state)) throw new ApiError(110, "验证码错误");
    }

    /** The registration message, written once per user (by reg.do, or by regMsg.do if it comes first). */
    void welcome(User u) {
        if (u.welcomed) return;
        u.welcomed = true;
        s.message(u.id, 3, 1, "注册成功", "欢迎加入！您的邀请码是" + u.inviteCode + "，邀请好友注册可免费获得课程。", null, null);
    }

    /** A user registered with an inviter's code: the inviter hears of it and, at the campaign's count, gets its course. */
    void invited(User inviter, User u) {
        u.invitedBy = inviter.id;
        s.message(inviter.id, 3, 4, "邀请成功", "您邀请的好友" + u.nickName + "已注册成功。", null, null);
        Store.RegInvite inv = s.seed.regInvite;
        if (inv == null) return;
        int count = 0;
        for (User other : s.users) if (other.invitedBy == inviter.id) count++;
        Course c = s.course(inv.courseNo);
        if (count == inv.userNum && !s.owns(inviter, c)) {
            s.grant(inviter, c);
            s.message(inviter.id, 0, 5, "邀请奖励", "您已邀请" + count + "位好友注册，免费获得《" + c.name + "》。", c.id, null);
        }
    }

    List<Address> addresses(User u) {
        List<Address> list = new ArrayList<>();
        for (Address ad : s.addresses) if (ad.userNo == u.id) list.add(ad);
        list.sort((x, y) -> y.state - x.state);
        return list;
    }

    Address addressOf(Req r) throws ApiError {
        User u = r.user();
        int no = r.needNum("addressNo");
        for (Address ad : s.addresses) if (ad.id == no && ad.userNo == u.id) return ad;
        throw new ApiError(120, "地址不存在");
    }

    void fillAddress(Address ad, Req r) throws ApiError {
        ad.province = r.need("province");
        ad.city = r.need("city");
        ad.address = r.need("address");
        ad.phone = r.need("phone");
        ad.nickName = r.need("nickName");
        ad.zipCode = r.str("zipCode") == null ? "" : r.str("zipCode");
    }

    Map<String, Object> address(Address ad) {
        return m("id", ad.id, "userNo", ad.userNo, "province", ad.province, "city", ad.city, "address", ad.address,
                "phone", ad.phone, "nickName", ad.nickName, "zipCode", ad.zipCode, "state", ad.state);
    }

    /** Keeps the uploaded file under the upload folder and answers its path (the app puts its upload host before it). */
    Object upload(Req r) throws ApiError {
        User u = r.user();
        if (r.file == null) throw new ApiError(111, "参数不完整");
        String name = r.fileName == null ? "" : r.fileName;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        String path = "/user/" + u.id + "/" + s.now() + "_" + s.id() + ext;
        File f = new File(uploadDir, path);
        try {
            Files.createDirectories(f.getParentFile().toPath());
            Files.write(f.toPath(), r.file);
        } catch (IOException e) {
            throw new ApiError(500, "上传失败");
        }
        return path;
    }
}
