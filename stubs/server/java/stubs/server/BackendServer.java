/*
 * Stands in for the app's backend server (the "appserver" behind ApiConfig's addresses), which can't be had.
 * A small in-memory replacement on 127.0.0.1: seeded from seed.json next to this class (members, their companies,
 * the area tree, posts and comments), it does the work of every endpoint the app's *Api classes name.
 * The app keeps its own https address; start() sets https.proxyHost/https.proxyPort (and the http ones) to a
 * proxy port here that tunnels CONNECT to this server's HTTPS side and plain requests to its HTTP side. The HTTPS
 * side has a certificate for the app's host made by the JDK's keytool at start, and the JVM's HTTPS connections
 * trust it. Requests are matched on the path's end (e.g. "member/sign").
 * Request: POST, JSON body = the params + loginToken + pageIndex/pageSize + forumGuid (GUIDE.md point 7).
 * Reply: {"status":"true"|"false","message":...,"data":...}; an unknown loginToken gets HTTP 401.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.text.SimpleDateFormat;
import java.util.*;

public final class BackendServer {

    private static BackendServer running;

    /** The host of ApiConfig's release address, named in the certificate. */
    private static final String HOST = "api.release-host.example";

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket proxy;
    private final SSLContext client;
    private final Random random = new Random();
    private JsonArray members;
    private JsonArray companies;
    private JsonArray areas;
    private JsonArray comments;
    private JsonObject boards;
    private final Map<String, String> sessions = new HashMap<>();   // loginToken -> userId
    private final Map<String, String> codes = new HashMap<>();      // mobileNumber -> issued code
    private final Map<String, byte[]> files = new HashMap<>();      // uploaded file name -> bytes
    private int seq;

    private BackendServer() throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        try {
            File store = new File(Files.createTempDirectory("backend").toFile(), "tls.p12");
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
                    + File.separator + "keytool", "-genkeypair", "-keyalg", "RSA", "-alias", "backend",
                    "-dname", "CN=" + HOST, "-ext", "san=dns:" + HOST, "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", "backend").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, "backend".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, "backend".toCharArray());
            SSLContext server = SSLContext.getInstance("TLS", "SunJSSE");
            server.init(kmf.getKeyManagers(), null, null);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tmf.init(keys);
            client = SSLContext.getInstance("TLS", "SunJSSE");
            client.init(null, tmf.getTrustManagers(), null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(server));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        https.createContext("/", this::handle);
        https.start();
        proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (true) {
                try {
                    Socket from = proxy.accept();
                    daemon(() -> tunnel(from));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Reads one proxy request's head; CONNECT gets a tunnel to the HTTPS side, anything else goes on to the HTTP side. */
    private void tunnel(Socket from) {
        try {
            InputStream in = from.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) throw new IOException("no request");
                head.write(b);
            }
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            Socket to = new Socket("127.0.0.1", (connect ? https.getAddress() : http.getAddress()).getPort());
            if (connect) {
                from.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            } else {
                to.getOutputStream().write(head.toByteArray());
            }
            daemon(() -> pipe(to, from));
            pipe(from, to);
        } catch (IOException e) {
            close(from);
        }
    }

    /** Copies one direction of a tunnel; when it ends, both ends are closed. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // the other direction closed the sockets
        }
        close(from);
        close(to);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "backend-proxy");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts the server once, points the JVM's proxies at it, trusts its certificate and returns the proxy port. */
    public static synchronized int start() {
        try {
            if (running == null) running = new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int port = running.proxy.getLocalPort();
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(running.client.getSocketFactory());
        return port;
    }

    /** Back to the seeded data: sessions, codes and files are dropped. */
    public static synchronized void reset() {
        start();
        synchronized (running) {
            running.seed();
        }
    }

    /** The last code common/getValidCode sent to this number (what the SMS would carry), or null. */
    public static synchronized String issuedCode(String mobileNumber) {
        if (running == null) return null;
        synchronized (running) {
            return running.codes.get(mobileNumber);
        }
    }

    /** Empties a board ("bizExp", "publicHall", "privateMsg") until the next reset: for tests of an empty list. */
    public static synchronized void clearBoard(String name) {
        start();
        synchronized (running) {
            running.boards.add(name, new JsonArray());
        }
    }

    /** Adds copies of a board's first post, each with a guid of its own, until the next reset: for tests of a long list. */
    public static synchronized void copyFirstPost(String name, int copies) {
        start();
        synchronized (running) {
            JsonArray posts = running.boards.getAsJsonArray(name);
            for (int i = 1; i <= copies; i++) {
                JsonObject copy = posts.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("guid", str(copy, "guid") + "-" + i);
                posts.add(copy);
            }
        }
    }

    private void seed() {
        JsonObject s = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        members = s.getAsJsonArray("members");
        companies = s.getAsJsonArray("companies");
        areas = s.getAsJsonArray("areas");
        boards = s.getAsJsonObject("boards");
        comments = newestFirst(s.getAsJsonArray("comments"));
        for (String b : boards.keySet()) boards.add(b, newestFirst(boards.getAsJsonArray(b)));
        sessions.clear();
        codes.clear();
        files.clear();
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file = path.contains("/files/") ? files.get(path.substring(path.lastIndexOf('/') + 1)) : null;
                String type = file == null ? null : URLConnection.guessContentTypeFromName(path);
                send(ex, file == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        file == null ? new byte[0] : file);
                return;
            }
            int cut = path.lastIndexOf('/', path.lastIndexOf('/') - 1);
            String op = path.substring(cut + 1);
            JsonObject req;
            try {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException badJson) {
                reply(ex, 200, fail("请求格式错误"));
                return;
            }
            JsonObject me = null;
            String token = str(req, "loginToken");
            if (!token.isEmpty()) {
                me = find(members, "userId", sessions.get(token));
                if (me == null) {
                    reply(ex, 401, fail("登录已失效，请重新登录"));
                    return;
                }
            }
            String host = uri.isAbsolute() ? uri.getScheme() + "://" + uri.getRawAuthority()
                    : (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://")
                    + ex.getRequestHeaders().getFirst("Host");
            String base = host + path.substring(0, cut + 1);
            JsonObject out = route(op, req, me, base);
            reply(ex, out == null ? 404 : 200, out == null ? fail("没有这个接口: " + op) : out);
        } catch (RuntimeException e) {
            reply(ex, 500, fail("服务器错误: " + e));
        }
    }

    private static void reply(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json;charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ------------------------------------------------------------------ endpoints

    private JsonObject route(String op, JsonObject q, JsonObject me, String base) {
        switch (op) {
            case "member/sign": return sign(q);
            case "common/getValidCode": {
                String mobile = str(q, "mobileNumber");
                if (mobile.isEmpty()) return fail("手机号不能为空");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("[backend] SMS to " + mobile + ": " + code);
                return ok("验证码已发送", null);
            }
            case "common/getAreaInfo": return ok("", areas.deepCopy());
            case "common/fileUpload": {
                JsonObject f = store(q, base);
                return f == null ? fail("文件内容不能为空") : ok("上传成功", f);
            }
            case "common/batchFileUpload": {
                JsonArray list = q.has("files") && q.get("files").isJsonArray() ? q.getAsJsonArray("files") : new JsonArray();
                JsonArray out = new JsonArray();
                for (JsonElement e : list) {
                    JsonObject f = e.isJsonObject() ? store(e.getAsJsonObject(), base) : null;
                    if (f == null) return fail("文件内容不能为空");
                    out.add(f);
                }
                return out.size() == 0 ? fail("没有要上传的文件") : ok("上传成功", out);
            }
            default:
        }
        if (!op.startsWith("bizExp/") && !op.startsWith("publicHall/") && !op.startsWith("privateMsg/")
                && !op.startsWith("company/") && !op.startsWith("qualification/") && !op.equals("member/updateMember")) {
            return null;
        }
        if (me == null) return fail("请先登录");
        JsonObject company = currentCompany(me);
        switch (op) {
            case "company/qureyComList": {
                JsonArray list = new JsonArray();
                for (JsonElement link : me.getAsJsonArray("companies")) {
                    list.add(companyView(find(companies, "comId", str(link.getAsJsonObject(), "comId")), me));
                }
                return ok("", list);
            }
            case "company/chooseCom": {
                String comId = str(q, "comId");
                if (comId.isEmpty()) return fail("请选择公司");
                if (find(me.getAsJsonArray("companies"), "comId", comId) == null) return fail("公司不存在");
                me.addProperty("comId", comId);
                return ok("选择成功", null);
            }
            case "company/queryUserAndCom": {
                JsonObject data = new JsonObject();
                JsonObject user = view(me, "userId", "mobileNumber", "nickName", "sex", "faceUrl");
                if (company != null) {
                    user.addProperty("comId", str(company, "comId"));
                    user.addProperty("isManage", isManage(me, company));
                    data.add("company", companyView(company, me));
                }
                data.add("companyUser", user);
                return ok("", data);
            }
            case "member/updateMember": return updateMember(q, me);
            default:
        }
        if (op.startsWith("bizExp/") || op.startsWith("publicHall/") || op.startsWith("privateMsg/")) {
            return board(op.substring(0, op.indexOf('/')), op.substring(op.indexOf('/') + 1), q, me, company);
        }
        if (company == null) return fail("您还没有所属公司");
        switch (op) {
            case "qualification/queryQualifi": {
                JsonObject bean = company.getAsJsonObject("qualification").deepCopy();
                bean.addProperty("enterpriseName", str(company, "comName"));
                bean.addProperty("logoUrl", str(company, "comLogoUrl"));
                bean.addProperty("state", str(company, "qualificationStats"));
                return ok("", bean);
            }
            case "qualification/saveQualifi": {
                JsonObject qualification = company.getAsJsonObject("qualification");
                int n = 0;
                for (String k : List.of("businessLicenseUrl", "idCardBackSideUrl", "idCardFrontSideUrl",
                        "openBankCertificateUrl", "orgCodeCertificateUrl", "taxCertificateUrl")) {
                    if (!str(q, k).isEmpty()) {
                        qualification.addProperty(k, str(q, k));
                        n++;
                    }
                }
                if (n == 0) return fail("请上传资质照片");
                company.addProperty("qualificationStats", "1");
                return ok("提交成功", new com.google.gson.JsonPrimitive("1"));
            }
            default:
        }
        if (!"1".equals(isManage(me, company))) return fail("您不是管理员,无权限进行修改");
        switch (op) {
            case "company/updateCompany": return updateCompany(q, company);
            case "company/setPayPasswd": {
                String pwd = str(q, "payPasswd");
                if (pwd.isEmpty()) return fail("支付密码不能为空");
                company.addProperty("payPasswd", pwd);
                return ok("设置成功", null);
            }
            default: return null;
        }
    }

    private JsonObject sign(JsonObject q) {
        String mobile = str(q, "mobileNumber");
        String pwd = str(q, "loginPwd");
        String code = str(q, "validCode");
        if (mobile.isEmpty()) return fail("手机号不能为空");
        if (pwd.isEmpty()) return fail("密码不能为空");
        if (!code.isEmpty() && !code.equals(codes.get(mobile))) return fail("验证码错误");
        JsonObject m = find(members, "mobileNumber", mobile);
        if (m == null || !pwd.equals(str(m, "loginPwd"))) return fail("手机号或密码错误");
        if (!code.isEmpty()) codes.remove(mobile);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(m, "userId"));
        JsonObject bean = view(m, "userId", "mobileNumber", "nickName", "sex", "faceUrl", "comId");
        bean.addProperty("loginToken", token);
        return ok("登录成功", bean);
    }

    private JsonObject updateMember(JsonObject q, JsonObject me) {
        Map<String, String> changes = new LinkedHashMap<>();
        for (String k : List.of("nickName", "sex", "faceUrl", "loginPwd", "mobileNumber")) {
            if (!q.has(k)) continue;
            if (str(q, k).isEmpty()) return fail("内容不能为空");
            changes.put(k, str(q, k));
        }
        if (changes.isEmpty()) return fail("没有要修改的内容");
        String mobile = changes.get("mobileNumber");
        if (mobile != null) {
            if (str(q, "validCode").isEmpty()) return fail("验证码不能为空");
            if (!str(q, "validCode").equals(codes.get(mobile))) return fail("验证码错误");
            JsonObject other = find(members, "mobileNumber", mobile);
            if (other != null && other != me) return fail("该手机号已被使用");
            codes.remove(mobile);
        }
        changes.forEach(me::addProperty);
        return ok("修改成功", null);
    }

    private JsonObject updateCompany(JsonObject q, JsonObject company) {
        Map<String, String> changes = new LinkedHashMap<>();
        for (String k : List.of("comName", "comType", "comScale", "comLogoUrl", "comAreaAddress", "comDetailAddress")) {
            if (q.has(k)) changes.put(k, str(q, k));
        }
        if (q.size() <= 1) return fail("没有要修改的内容");   // loginToken alone
        if ("".equals(changes.get("comName"))) return fail("公司名称不能为空");
        if ("".equals(changes.get("comDetailAddress"))) return fail("详细地址不能为空");
        String code = changes.get("comAreaAddress");
        if (code != null && areaPath(code) == null) return fail("请选择所在地区");
        changes.forEach(company::addProperty);
        return ok("修改成功", null);
    }

    private JsonObject board(String name, String action, JsonObject q, JsonObject me, JsonObject company) {
        JsonArray posts = boards.getAsJsonArray(name);
        String guid = str(q, "forumGuid");
        JsonObject post = guid.isEmpty() ? null : find(posts, "guid", guid);
        switch (action) {
            case "queryList": return ok("", page(posts, q));
            case "queryDetail":
                if (post == null) return fail("内容不存在或已删除");
                post.addProperty("browseCount", String.valueOf(num(post, "browseCount") + 1));
                return ok("", authored(post));
            case "queryComment": {
                if (post == null) return fail("内容不存在或已删除");
                JsonArray list = new JsonArray();
                for (JsonElement c : comments) if (guid.equals(str(c.getAsJsonObject(), "forumGuid"))) list.add(c);
                return ok("", page(list, q));
            }
            case "comment": {
                if (post == null) return fail("内容不存在或已删除");
                if (str(q, "body").isEmpty()) return fail("评论内容不能为空");
                JsonObject c = newEntry("commentGuid", "r", me, company);
                c.addProperty("forumGuid", guid);
                c.addProperty("body", str(q, "body"));
                prepend(comments, c);
                post.addProperty("commontCount", String.valueOf(num(post, "commontCount") + 1));
                return ok("评论成功", null);
            }
            case "addNote": {
                if (!"bizExp".equals(name)) return null;
                if (str(q, "subject").isEmpty()) return fail("标题不能为空");
                if (str(q, "body").isEmpty()) return fail("内容不能为空");
                JsonObject p = newEntry("guid", "b", me, company);
                p.addProperty("subject", str(q, "subject"));
                p.addProperty("body", str(q, "body"));
                p.addProperty("categoryType", name);
                p.addProperty("browseCount", "0");
                p.addProperty("commontCount", "0");
                p.add("imageUrlList", q.has("imageUrlList") && q.get("imageUrlList").isJsonArray()
                        ? q.get("imageUrlList") : new JsonArray());
                prepend(posts, p);
                return ok("发布成功", null);
            }
            default: return null;
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Keeps an uploaded file ({fileContent base64, fileType, fileId}) and gives its address. */
    private JsonObject store(JsonObject f, String base) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(str(f, "fileContent"));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) return null;
        String type = str(f, "fileType").matches("\\.[A-Za-z0-9]{1,5}") ? str(f, "fileType") : ".jpg";
        String name = "f" + (++seq) + type;
        files.put(name, bytes);
        JsonObject out = new JsonObject();
        if (f.has("fileId")) out.addProperty("fileId", str(f, "fileId"));
        out.addProperty("imgUrl", base + "files/" + name);
        return out;
    }

    private JsonArray page(JsonArray all, JsonObject q) {
        int index = Math.max(1, num(q, "pageIndex"));
        int size = q.has("pageSize") ? Math.max(1, num(q, "pageSize")) : 10;
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            out.add(authored(all.get(i).getAsJsonObject()));
        }
        return out;
    }

    /** A post or comment as the app reads it: with its author's name, head image and company, and its time. */
    private JsonObject authored(JsonObject o) {
        JsonObject out = o.deepCopy();
        JsonObject m = find(members, "userId", str(o, "memberId"));
        JsonObject c = find(companies, "comId", str(o, "memberOrgId"));
        out.addProperty("memberName", m == null ? "" : str(m, "nickName"));
        out.addProperty("memberFaceUrl", m == null ? "" : str(m, "faceUrl"));
        out.addProperty("memberOrgName", c == null ? "" : str(c, "comName"));
        out.addProperty("memberOrgLogoUrl", c == null ? "" : str(c, "comLogoUrl"));
        out.addProperty("timeFmt", str(o, "createTime").length() >= 16 ? str(o, "createTime").substring(5, 16) : "");
        return out;
    }

    private JsonObject newEntry(String idKey, String prefix, JsonObject me, JsonObject company) {
        JsonObject e = new JsonObject();
        e.addProperty(idKey, prefix + System.currentTimeMillis() + (++seq));
        e.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        e.addProperty("memberId", str(me, "userId"));
        e.addProperty("memberOrgId", company == null ? "" : str(company, "comId"));
        return e;
    }

    /** Puts the entry first: lists are kept newest first. */
    private static void prepend(JsonArray list, JsonObject entry) {
        list.add(entry);
        for (int i = list.size() - 1; i > 0; i--) list.set(i, list.get(i - 1));
        list.set(0, entry);
    }

    private static JsonArray newestFirst(JsonArray list) {
        List<JsonElement> sorted = new ArrayList<>();
        list.forEach(sorted::add);
        sorted.sort(Comparator.comparing((JsonElement e) -> str(e.getAsJsonObject(), "createTime")).reversed());
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private JsonObject currentCompany(JsonObject me) {
        JsonArray links = me.getAsJsonArray("companies");
        JsonObject link = find(links, "comId", str(me, "comId"));
        if (link == null && links.size() > 0) link = links.get(0).getAsJsonObject();
        return link == null ? null : find(companies, "comId", str(link, "comId"));
    }

    private static String isManage(JsonObject me, JsonObject company) {
        JsonObject link = find(me.getAsJsonArray("companies"), "comId", str(company, "comId"));
        return link == null ? "0" : str(link, "isManage");
    }

    /** The company as CompanyBeanItem reads it, with the area names of its area code and this member's role. */
    private JsonObject companyView(JsonObject c, JsonObject me) {
        JsonObject out = view(c, "comId", "comName", "comType", "comScale", "comLogoUrl", "comAreaAddress",
                "comDetailAddress", "qualificationStats");
        List<String> names = areaPath(str(c, "comAreaAddress"));
        if (names == null) names = List.of("", "", "");
        out.addProperty("provinceName", names.get(0));
        out.addProperty("cityName", names.get(1));
        out.addProperty("areaName", names.get(2));
        out.addProperty("comCityAddress", String.join("", names));
        out.addProperty("isManage", isManage(me, c));
        return out;
    }

    /** Province, city and district names of a district code, or null. */
    private List<String> areaPath(String code) {
        for (JsonElement p : areas) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject d = find(c.getAsJsonObject().getAsJsonArray("children"), "areaCode", code);
                if (d != null) {
                    return List.of(str(p.getAsJsonObject(), "areaName"), str(c.getAsJsonObject(), "areaName"),
                            str(d, "areaName"));
                }
            }
        }
        return null;
    }

    private static JsonObject view(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.addProperty(k, str(from, k));
        return out;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject r = fail(message);
        r.addProperty("status", "true");
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "false");
        r.addProperty("message", message);
        return r;
    }
}
