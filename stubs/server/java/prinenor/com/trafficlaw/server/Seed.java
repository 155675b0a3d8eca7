package prinenor.com.trafficlaw.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Seed data of the stand-in server (StandInServer): the JSON files under standin/ on the test
 * class path (stubs/server/data/standin). Field names are the files' keys.
 */
class Seed {

    static class User {
        int Id;
        int TenantId;
        String Account;
        String Password;
        String Name;
        String Sex;
        String Phone;
        // 授予的菜单编码；授予一个菜单即授予其下全部菜单
        List<String> Menus = new ArrayList<>();
    }

    static class Tenant {
        int Id;
        String Name;
        String AppKey;
    }

    static class Region {
        int Id;
        int TenantId;
        String Name;
        String Code;
    }

    // 菜单树：编码（Url）即菜单 Id；MenuType 写在根上，子菜单随根
    static class Menu {
        String Url;
        String Name;
        int MenuType;
        List<Menu> childMenu = new ArrayList<>();
    }

    static class Grid {
        int Id;
        int DeptId;
        String DeptName;
        String CloudName;
        String Spell;
        int CloudType;
        String CloudTypeName;
        int MapType;
        String MapTypeName;
        String Address;
        Point CenterPoint;
        String MapJson;
        List<Member> Members = new ArrayList<>();
    }

    static class Point {
        double Lon;
        double Lat;
    }

    // 网格成员
    static class Member {
        int Id;
        int UserId;
        int GridRole;
        String GridRoleName;
        int TagId;
        String TagName;
    }

    static class Message {
        int Id;
        int SendId;
        int UserId;     // 接收人
        int MessType;   // 1 系统 2 通知 3 案件 4 预警
        boolean IsRead;
        String CreateTime;
        String Content;
        String MsgParm;
        String ObjectId;
        int ObjectStatus;
    }

    final List<User> users;
    final List<Tenant> tenants;
    final List<Region> regions;
    final List<Menu> menus;
    final List<Grid> grids;
    final List<Message> messages;

    private Seed() throws IOException {
        users = read("users.json", new TypeToken<List<User>>() {}.getType());
        tenants = read("tenants.json", new TypeToken<List<Tenant>>() {}.getType());
        regions = read("regions.json", new TypeToken<List<Region>>() {}.getType());
        menus = read("menus.json", new TypeToken<List<Menu>>() {}.getType());
        grids = read("grids.json", new TypeToken<List<Grid>>() {}.getType());
        messages = read("messages.json", new TypeToken<List<Message>>() {}.getType());
    }

    static Seed load() throws IOException {
        return new Seed();
    }

    User userByAccount(String account) {
        for (User user : users) {
            if (user.Account.equals(account)) return user;
        }
        return null;
    }

    User userById(int id) {
        for (User user : users) {
            if (user.Id == id) return user;
        }
        return null;
    }

    Tenant tenantByAppKey(String appKey) {
        for (Tenant tenant : tenants) {
            if (tenant.AppKey.equals(appKey)) return tenant;
        }
        return null;
    }

    Menu menuByUrl(List<Menu> list, String url) {
        for (Menu menu : list) {
            if (menu.Url.equals(url)) return menu;
            Menu found = menuByUrl(menu.childMenu, url);
            if (found != null) return found;
        }
        return null;
    }

    private static <T> T read(String name, Type type) throws IOException {
        InputStream in = Seed.class.getClassLoader().getResourceAsStream("standin/" + name);
        if (in == null) throw new IOException("seed file not on the class path: standin/" + name);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }
}
