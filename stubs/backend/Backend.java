/*
 * Stand-in for the lottery backend (content, games, draws, promotions, loyalty, login, tickets,
 * retail locations) and for the player SDK's server, for development and tests. It is not the
 * real service: it serves the endpoints the app calls from the JSON files of a data folder that
 * whoever starts it provides, and keeps sessions, points, entries and coupons in memory while it
 * runs. JDK only; run with: java stubs/backend/Backend.java DATA_DIR [PORT] [NOW]
 * (NOW, an ISO instant, fixes the clock of the content's dates; default: the data's "asOf", else
 * real time; "today" moves every date of the data by whole weeks to the real clock. Sessions and
 * tokens always use real time, as the app checks their expiry).
 */

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class Backend {

    static final ZoneId ZONE = ZoneId.of("America/New_York");
    static final SecureRandom RANDOM = new SecureRandom();

    final Path dataDir;
    final Instant fixedNow;
    final Map<String, Object> content, games, draws, promotions, players, loyalty, tickets, locations, npi;

    /** Live sessions: token -> {playerId, lastSeen}; loyalty tokens: token -> {memberId, expires}. */
    final Map<String, Map<String, Object>> sessions = new HashMap<>();
    final Map<String, Map<String, Object>> loyaltyTokens = new HashMap<>();
    final Map<String, String> trustedDevices = new HashMap<>();
    /** Codes just checked: playerId -> {deviceToken, until}; the player's next challenges need no code again until then. */
    final Map<String, Map<String, Object>> verifiedCodes = new HashMap<>();
    /** Second-chance entries: promoId -> list of entries (each with playerId). */
    final Map<String, List<Map<String, Object>>> promoEntries = new HashMap<>();
    /** Geolocation verifications: playerId -> {status, expires, ...}. */
    final Map<String, Map<String, Object>> geoChecks = new HashMap<>();
    final List<Object> sdkLogs = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();
    long nextId = 1000;

    Backend(Path dataDir, Instant fixedNow, boolean today) throws IOException {
        this.dataDir = dataDir;
        this.fixedNow = fixedNow;
        content = load("content.json");
        games = load("games.json");
        draws = load("draws.json");
        promotions = load("promotions.json");
        players = load("players.json");
        loyalty = load("loyalty.json");
        tickets = load("tickets.json");
        locations = load("locations.json");
        npi = load("npi.json");
        // A player's "session" is the one the registration widget's page opened when he signed up there.
        for (Object o : list(players, "players")) {
            Map<String, Object> p = (Map<String, Object>) o;
            if (p.get("session") != null) sessions.put(str(p.get("session")), Json.map("playerId", str(p.get("playerId")), "lastSeen", System.currentTimeMillis()));
        }
        if (today) {
            // Whole weeks keep each draw on its weekday; the content's clock ("asOf") moves along.
            long weeks = (System.currentTimeMillis() - now()) / (7 * 86_400_000L);
            for (Map<String, Object> data : List.of(content, games, draws, promotions, players, loyalty, tickets, locations, npi))
                shiftDates(data, weeks);
        }
        registerRoutes();
    }

    Map<String, Object> load(String name) throws IOException {
        Path p = dataDir.resolve(name);
        if (!Files.exists(p)) return new LinkedHashMap<>();
        return (Map<String, Object>) Json.parse(Files.readString(p));
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java Backend.java DATA_DIR [PORT] [NOW]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        boolean today = args.length > 2 && args[2].equals("today");
        Instant now = args.length > 2 && !today ? Instant.parse(args[2]) : null;
        Backend backend = new Backend(Path.of(args[0]), now, today);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.getAddress().getPort() + " (data " + args[0] + ")");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    interface Handler { Resp handle(Req r); }

    record Route(String method, Pattern pattern, Handler handler) {}

    record Req(String method, String path, Map<String, List<String>> query, Headers headers, Object body,
               Matcher match, String base) {
        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** All values of a parameter, repeated or comma separated. */
        List<String> qAll(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of()))
                for (String part : v.split(",")) if (!part.isBlank()) out.add(part.trim());
            return out;
        }

        Map<String, Object> json() { return body instanceof Map ? (Map<String, Object>) body : new LinkedHashMap<>(); }

        String header(String name) { return headers.getFirst(name); }
    }

    record Resp(int status, Object body, String contentType, byte[] raw) {}

    static Resp ok(Object body) { return new Resp(200, body, null, null); }

    static Resp status(int status, Object body) { return new Resp(status, body, null, null); }

    void route(String method, String regex, Handler h) { routes.add(new Route(method, Pattern.compile(regex), h)); }

    void handle(HttpExchange ex) throws IOException {
        Resp resp;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        try {
            path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            // The base URLs of the other hosts may be mapped to these prefixes; the paths behind
            // them don't clash with the main host's, so one route table serves all.
            for (String prefix : new String[]{"/webapi/", "/cdn/"})
                if (path.startsWith(prefix)) path = path.substring(prefix.length() - 1);
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            byte[] in = ex.getRequestBody().readAllBytes();
            String text = new String(in, StandardCharsets.UTF_8).trim();
            Object body = text.isEmpty() ? null : Json.parse(text);
            resp = null;
            boolean pathKnown = false;
            synchronized (this) {
                for (Route r : routes) {
                    Matcher m = r.pattern.matcher(path);
                    if (!m.matches()) continue;
                    pathKnown = true;
                    if (!r.method.equals(method)) continue;
                    resp = r.handler.handle(new Req(method, path, parseQuery(ex.getRequestURI().getRawQuery()),
                            ex.getRequestHeaders(), body, m, base));
                    break;
                }
            }
            if (resp == null) resp = pathKnown ? status(405, Json.map("message", "Method not allowed"))
                    : staticFile(method, path);
            if (resp.body != null) {
                String out = Json.write(resp.body).replace("{server}", base);
                resp = new Resp(resp.status, null, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Json.ParseException e) {
            resp = errorResp(400, "Malformed JSON: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = errorResp(500, String.valueOf(e));
        }
        System.out.println(method + " " + ex.getRequestURI() + " -> " + resp.status);
        byte[] raw = resp.raw == null ? new byte[0] : resp.raw;
        if (resp.contentType != null) ex.getResponseHeaders().set("Content-Type", resp.contentType);
        ex.sendResponseHeaders(resp.status, raw.length == 0 ? -1 : raw.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw); }
    }

    static Resp errorResp(int status, String message) {
        byte[] raw = Json.write(Json.map("message", message)).getBytes(StandardCharsets.UTF_8);
        return new Resp(status, null, "application/json; charset=utf-8", raw);
    }

    /** Any other GET is a file under DATA_DIR/static (feeds, images, the survey configuration). */
    Resp staticFile(String method, String path) {
        Path root = dataDir.resolve("static").normalize();
        Path file = root.resolve(path.substring(1)).normalize();
        if (!method.equals("GET") || !file.startsWith(root) || !Files.isRegularFile(file))
            return errorResp(404, "Not found: " + path);
        try {
            String name = file.getFileName().toString();
            String type = name.endsWith(".json") ? "application/json" : name.endsWith(".xml") ? "application/xml"
                    : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            return new Resp(200, null, type, Files.readAllBytes(file));
        } catch (IOException e) {
            return errorResp(500, e.toString());
        }
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    // ---------------------------------------------------------------- routes

    void registerRoutes() {
        // Content (base .../scpt, and the passthrough base + "scpt/...").
        route("GET", "/scpt/v1/config", r -> ok(content.get("config")));
        route("GET", "/scpt/v1/claiminfo", r -> ok(content.get("claiminfo")));
        route("GET", "/scpt/v1/dashboard", r -> ok(header("dashboard")));
        route("GET", "/scpt/v1/promo", r -> ok(header("promo")));
        route("GET", "/scpt/v1/winningnumber", r -> ok(header("winningnumber")));
        route("GET", "/scpt/v1/dashboards", r -> ok(list(content, "dashboards")));
        route("GET", "/scpt/v1/dashboards2", r -> ok(list(content, "dashboards2")));
        route("GET", "/scpt/v1/promos", r -> ok(without(list(content, "promos"), "months")));
        route("GET", "/scpt/v1/api/ssc/item/([^/]+)/children", this::itemChildren);
        route("GET", "/scpt/v1/drawgames", r -> ok("prizeTable".equals(r.q("jsonfield"))
                ? list(games, "drawgames") : without(list(games, "drawgames"), "prizeTable")));
        for (String kind : new String[]{"instantgames", "scratchers", "printnplays", "vsports"})
            route("GET", "/scpt/v1/" + kind, r -> ok(list(games, kind)));

        // Games and draws (base .../esapt, .../ds, .../ilotterypt/api and the passthrough base).
        route("GET", "/esapt/api/v2/draw-games/draws", this::drawsPage);
        route("GET", "/esapt/api/v1/instant-online-games/jackpots", this::instantJackpots);
        route("GET", "/ds/v2/scratchDetails", r -> ok(list(games, "scratchDetails")));
        route("GET", "/ds/v2/drawDetails", this::drawDetails);
        route("POST", "/ilotterypt/api/v1/active", this::activeGames);
        route("POST", "/AristocratRest/GetGameLimitedSeries", this::limitedSeries);
        route("POST", "/WinningNumbersMobile/results", this::winningNumbersResults);
        route("GET", "/esapt/api/v1/locations", this::locations);

        // Promotions and tickets (passthrough base).
        route("GET", "/CachedPromos", this::currentPromos);
        route("POST", "/seccpt/api/player/history", this::promoHistory);
        route("POST", "/TicketEntry", this::ticketEntry);
        route("POST", "/validate-ticket", r -> validateTicket(r, false));
        route("POST", "/loyalty/TCL", r -> validateTicket(r, true));

        // Loyalty (base .../loyalty, and the passthrough base + "loyalty/...").
        route("POST", "/loyalty/loyaltylogin", this::loyaltyLogin);
        route("POST", "/loyalty/summary", r -> withMember(r, m -> ok(Json.map("success", true, "data", summary(m)))));
        route("POST", "/loyalty/activities2", r -> withMember(r, m -> page(r, sortedDesc(list(m, "activities"), "activity_ts"), "activities")));
        route("POST", "/loyalty/coupons", r -> withMember(r, m -> page(r, sortedDesc(list(m, "coupons"), "created_at"), "responses")));
        route("POST", "/loyalty/couponstatus", this::couponStatus);
        route("POST", "/loyalty/rewards", r -> withMember(r, m -> ok(Json.map("success", true,
                "data", Json.map("rewards", rewardsFor(m, null, true)), "error", null))));
        route("POST", "/loyalty/DrawEntries", this::drawEntries);
        route("POST", "/loyalty/offers", this::offers);
        route("POST", "/loyalty/redeem", this::redeem);
        route("POST", "/loyalty/zallavex", r -> withMember(r, m -> punchcards(m, false)));
        route("POST", "/loyalty/mypunchcards", r -> withMember(r, m -> punchcards(m, true)));
        route("POST", "/loyalty/punchcardactivate", this::punchcardActivate);
        route("POST", "/loyalty/challenges", r -> withMember(r, m -> ok(challenges(m))));
        route("POST", "/loyalty/respondtochallenge", this::respondToChallenge);

        // Player login (base https://webapi... and its .../api/state/vN/player variants).
        route("POST", "(?:/api/state/v\\d+/player)?/login", this::login);
        route("POST", "(?:/api/state/v\\d+/player)?/logout", this::logout);
        route("POST", "(?:/api/state/v\\d+/player)?/forgotmypassword", this::forgotPassword);

        // Player SDK server (its apiServerURL + /api/v1/...).
        route("PATCH", "/api/v1/Sessions", this::keepAlive);
        route("DELETE", "/api/v1/Sessions", this::endSdkSession);
        route("GET", "/api/v1/configurations", r -> ok(npi.get("brandConfiguration")));
        route("GET", "/api/v1/players/([^/]+)/configurations", r -> withSession(r, p -> ok(npi.get("playerConfiguration"))));
        route("GET", "/api/v1/players/([^/]+)/balance", r -> withSession(r, p -> ok(Json.map(
                "balance", dec(p.get("balance")).add(dec(p.get("bonusBalance"))),
                "realMoneyBalance", dec(p.get("balance")), "bonusMoneyBalance", dec(p.get("bonusBalance"))))));
        route("GET", "/api/v1/players/([^/]+)/geoLocations", r -> withSession(r, this::geoCached));
        route("POST", "/api/v1/players/([^/]+)/geoLocations", r -> withSession(r, p -> geoVerify(r, p)));
        route("POST", "/api/v1/Logs", r -> {
            sdkLogs.add(r.body);
            return ok(Json.map("received", sdkLogs.size()));
        });
    }

    // ---------------------------------------------------------------- content

    Object header(String name) { return ((Map<String, Object>) content.getOrDefault("headers", Map.of())).get(name); }

    /** Children of a Sitecore item: a promotion's prize months, or a month's prize drawings. */
    Resp itemChildren(Req r) {
        String id = r.match.group(1);
        for (Object p : list(content, "promos")) {
            Map<String, Object> promo = (Map<String, Object>) p;
            if (sameId(id, promo.get("ItemID"))) return ok(without(list(promo, "months"), "drawings"));
            for (Object mo : list(promo, "months"))
                if (sameId(id, ((Map<String, Object>) mo).get("ItemID"))) return ok(list((Map<String, Object>) mo, "drawings"));
        }
        return status(404, Json.map("message", "Item " + id + " not found"));
    }

    static boolean sameId(String id, Object itemId) {
        return itemId != null && norm(id).equals(norm(String.valueOf(itemId)));
    }

    static String norm(String id) { return id.replace("{", "").replace("}", "").replace("-", "").toLowerCase(Locale.ROOT); }

    // ---------------------------------------------------------------- draws and winning numbers

    List<Map<String, Object>> allDraws() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object d : list(draws, "draws")) {
            Map<String, Object> draw = new LinkedHashMap<>((Map<String, Object>) d);
            draw.remove("winnerLocation");
            if (draw.get("status") == null) draw.put("status", drawStatus(draw));
            out.add(draw);
        }
        out.sort(Comparator.comparingDouble((Map<String, Object> d) -> dbl(d.get("drawTime"))).reversed());
        return out;
    }

    String drawStatus(Map<String, Object> draw) {
        long now = now();
        if (draw.get("closeTime") != null && now < dbl(draw.get("closeTime"))) return "OPEN";
        return list(draw, "results").isEmpty() ? "CLOSED" : "PAYABLE";
    }

    Map<String, Object> gameInfo(String gameName) {
        for (Object g : list(draws, "games"))
            if (gameName.equalsIgnoreCase(str(((Map<String, Object>) g).get("gameName")))) return (Map<String, Object>) g;
        return Map.of();
    }

    /** GET draw-games/draws: filters by game, count of previous draws, days, numbers or draw range. */
    Resp drawsPage(Req r) {
        List<String> names = r.qAll("game-names");
        Integer previousDraws = intOrNull(r.q("previous-draws"));
        Integer previousDays = intOrNull(r.q("previous-days"));
        List<String> selections = r.qAll("selections"), secondary = r.qAll("secondary-selections");
        String start = r.q("start-draw"), end = r.q("end-draw");
        long now = now();
        Map<String, Integer> perGame = new HashMap<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : allDraws()) {
            String game = str(d.get("gameName"));
            if (!names.isEmpty() && names.stream().noneMatch(n -> n.equalsIgnoreCase(game))) continue;
            boolean open = "OPEN".equals(d.get("status"));
            if (!selections.isEmpty() || !secondary.isEmpty()) {
                boolean hit = false;
                for (Object res : list(d, "results")) {
                    Map<String, Object> result = (Map<String, Object>) res;
                    if (containsAll(list(result, "primary"), digits(result, selections)) && containsAll(list(result, "secondary"), secondary)) hit = true;
                }
                if (!hit) continue;
            }
            if (start != null && compareIds(str(d.get("id")), start) < 0) continue;
            if (end != null && compareIds(str(d.get("id")), end) > 0) continue;
            if (previousDays != null && !open && dbl(d.get("drawTime")) < now - previousDays * 86_400_000L) continue;
            if (previousDraws != null && !open) {
                int seen = perGame.merge(game.toLowerCase(Locale.ROOT), 1, Integer::sum);
                if (seen > previousDraws) continue;
            }
            out.add(d);
        }
        return ok(Json.map("draws", out, "nextPageUrl", null, "previousPageUrl", null));
    }

    /** A Pick game's selections come as one string of digits ("407"): where the result's numbers are single digits, each digit is one number. */
    static List<String> digits(Map<String, Object> result, List<String> wanted) {
        if (list(result, "primary").stream().anyMatch(n -> str(n).length() != 1)) return wanted;
        List<String> out = new ArrayList<>();
        for (String w : wanted) for (char c : w.toCharArray()) out.add(String.valueOf(c));
        return out;
    }

    static boolean containsAll(List<Object> numbers, List<String> wanted) {
        for (String w : wanted) {
            boolean found = false;
            for (Object n : numbers) if (numEq(str(n), w)) found = true;
            if (!found) return false;
        }
        return true;
    }

    static boolean numEq(String a, String b) {
        try { return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0; }
        catch (NumberFormatException e) { return a.trim().equalsIgnoreCase(b.trim()); }
    }

    static int compareIds(String a, String b) {
        try { return new BigDecimal(a).compareTo(new BigDecimal(b)); }
        catch (NumberFormatException e) { return a.compareTo(b); }
    }

    /** GET ds/v2/drawDetails: prize breakdown of drawn draws, by game id (or name) and date. */
    Resp drawDetails(Req r) {
        String gameId = r.q("gameID"), date = r.q("drawDate");
        Map<String, Map<String, Object>> byGameAndDate = new LinkedHashMap<>();
        for (Object o : list(draws, "draws")) {
            Map<String, Object> d = (Map<String, Object>) o;
            if (list(d, "results").isEmpty()) continue;
            String game = str(d.get("gameName"));
            String id = str(gameInfo(game).get("gameId"));
            if (gameId != null && !gameId.isBlank() && !gameId.equals(id) && !gameId.equalsIgnoreCase(game)
                    && !gameId.equalsIgnoreCase(str(gameInfo(game).get("code")))) continue;
            String day = isoDay((long) dbl(d.get("drawTime")));
            if (date != null && !date.isBlank() && !day.equals(isoDay(parseTime(date)))) continue;
            Map<String, Object> entry = byGameAndDate.computeIfAbsent(game + "|" + day, k -> Json.map(
                    "Game_ID", id, "Game_Name", game, "Result_Draw_Date", day, "Draw_Results", new ArrayList<>()));
            // One breakdown a draw, named as the draw (e.g. "Pick 3 Day": which draw of the day it is).
            BigDecimal main = BigDecimal.ZERO, addOn = BigDecimal.ZERO;
            List<Object> rows = new ArrayList<>();
            for (Object t : list(d, "prizeTiers")) {
                Map<String, Object> tier = (Map<String, Object>) t;
                BigDecimal amount = cents(tier.get("shareAmount"));
                main = main.add(amount.multiply(dec(tier.get("shareCount"))));
                addOn = addOn.add(cents(tier.get("multiplierShareAmount")).multiply(dec(tier.get("multiplierShareCount"))));
                rows.add(Json.map("Match", tier.get("name"), "Winners", tier.get("shareCount"), "Prize_Amount", amount.toPlainString()));
            }
            ((List<Object>) entry.get("Draw_Results")).add(Json.map(
                    "game_pick_desc", d.get("name"),
                    "Winner_Location", d.get("winnerLocation"),
                    "Main_prize_sum", main, "Add_on_bonus_sum", addOn, "Prize_Table", rows));
        }
        return ok(new ArrayList<>(byGameAndDate.values()));
    }

    /** POST WinningNumbersMobile/results: next jackpot per game and the latest drawn numbers. */
    Resp winningNumbersResults(Req r) {
        String gameId = str(r.json().get("GameID")), date = str(r.json().get("DrawDate"));
        long dateFilter = date == null || date.isBlank() ? -1 : parseTime(date);
        List<Object> current = new ArrayList<>(), past = new ArrayList<>();
        List<Map<String, Object>> all = allDraws();
        for (Object g : list(draws, "games")) {
            Map<String, Object> game = (Map<String, Object>) g;
            String name = str(game.get("gameName"));
            if (gameId != null && !gameId.isBlank() && !gameId.equals(str(game.get("gameId")))) continue;
            Map<String, Object> next = null;
            List<Map<String, Object>> drawn = new ArrayList<>();
            for (Map<String, Object> d : all) {
                if (!name.equalsIgnoreCase(str(d.get("gameName")))) continue;
                if ("OPEN".equals(d.get("status"))) next = d;  // sorted newest first: ends at the soonest open draw
                else if (!list(d, "results").isEmpty()) drawn.add(d);
            }
            if (next != null) {
                long t = (long) dbl(next.get("drawTime"));
                List<Object> jackpots = list(next, "jackpots");
                Object cash = jackpots.isEmpty() ? null : ((Map<String, Object>) jackpots.get(0)).get("cashAmount");
                current.add(Json.map("gameId", game.get("gameId"), "gameName", name,
                        "onlinePlay", game.getOrDefault("onlinePlay", "N"),
                        "jackpotValue", next.get("estimatedJackpot") == null ? "" : money(cents(next.get("estimatedJackpot"))),
                        "cashValue", cash == null ? "" : money(cents(cash)),
                        "jackpotDate", fmt(t, "EEEE MM/dd/yyyy"), "drawDate", fmt(t, "MM/dd/yyyy")));
            }
            String day = null;
            List<Map<String, Object>> sameDay = new ArrayList<>();
            for (Map<String, Object> d : drawn) {
                String dDay = isoDay((long) dbl(d.get("drawTime")));
                if (dateFilter >= 0 && !dDay.equals(isoDay(dateFilter))) continue;
                if (day == null) day = dDay;
                if (dDay.equals(day)) sameDay.add(0, d);  // oldest first within the day
            }
            if (!sameDay.isEmpty()) past.add(pastResult(game, sameDay));
        }
        return ok(Json.map("responseID", 0, "message", "", "currentResults", current, "pastResults", past));
    }

    Map<String, Object> pastResult(Map<String, Object> game, List<Map<String, Object>> dayDraws) {
        String name = str(game.get("gameName"));
        Map<String, Object> last = dayDraws.get(dayDraws.size() - 1);
        Map<String, Object> out = Json.map("gameId", game.get("gameId"), "gameName", name,
                "drawDate", fmt((long) dbl(last.get("drawTime")), "MM/dd/yyyy"));
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> d : dayDraws)
            for (Object res : list(d, "results")) {
                Map<String, Object> result = new LinkedHashMap<>((Map<String, Object>) res);
                result.putIfAbsent("drawType", d.get("name"));
                results.add(result);
            }
        if (name.toLowerCase(Locale.ROOT).startsWith("pick")) {
            // The draw's name tells day from night; its digits are the "Regular" result's, then the "FIREBALL" one.
            List<Object> day = new ArrayList<>(), night = new ArrayList<>();
            for (Map<String, Object> d : dayDraws) {
                Map<String, Object> regular = Map.of();
                List<Object> fireball = new ArrayList<>();
                for (Object res : list(d, "results")) {
                    Map<String, Object> result = (Map<String, Object>) res;
                    if ("FIREBALL".equalsIgnoreCase(str(result.get("drawType")))) fireball = list(result, "primary");
                    else regular = result;
                }
                List<Object> numbers = new ArrayList<>(list(regular, "primary"));
                numbers.addAll(fireball);
                Map<String, Object> digits = numbered(numbers, 0, null);
                digits.put("mult", regular.get("multiplier") == null ? null : str(regular.get("multiplier")));
                String type = String.valueOf(d.get("name")).toLowerCase(Locale.ROOT);
                (type.contains("night") || type.contains("evening") ? night : day).add(digits);
            }
            out.put("dayDraw", day);
            out.put("nightDraw", night);
        } else if (results.size() > 1) {
            // One number per draw of the day (several draws a day), labelled with the draw type.
            for (int i = 0; i < results.size() && i < 7; i++) {
                List<Object> primary = list(results.get(i), "primary");
                out.put("N" + (i + 1), primary.isEmpty() ? null : str(primary.get(0)));
                out.put("N" + (i + 1) + "Label", str(results.get(i).get("drawType")));
            }
        } else {
            Map<String, Object> res = results.get(0);
            List<Object> numbers = new ArrayList<>(list(res, "primary"));
            numbers.addAll(list(res, "secondary"));
            out.putAll(numbered(numbers, list(res, "primary").size() + 1, str(game.get("secondaryLabel"))));
            out.put("mult", res.get("multiplier") == null ? null : str(res.get("multiplier")));
            List<Object> tiers = list(last, "prizeTiers");
            for (int i = 0; i < 2 && i < tiers.size(); i++) {
                Map<String, Object> tier = (Map<String, Object>) tiers.get(i);
                String prefix = i == 0 ? "jackpot" : "secondTier";
                // An unwon jackpot tier has no share: the jackpot is the draw's estimate.
                Object amount = i == 0 && dec(tier.get("shareCount")).signum() == 0 && last.get("estimatedJackpot") != null
                        ? last.get("estimatedJackpot") : tier.get("shareAmount");
                out.put(prefix + "Amount", money(cents(amount)));
                out.put(prefix + "Won", dec(tier.get("shareCount")).signum() > 0 ? "Yes" : "No");
            }
        }
        return out;
    }

    /** N1..N7 from the numbers; the one at position labelAt (1-based) gets the label. */
    static Map<String, Object> numbered(List<Object> numbers, int labelAt, String label) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < numbers.size() && i < 7; i++) {
            out.put("N" + (i + 1), str(numbers.get(i)));
            if (label != null && labelAt == i + 1) out.put("N" + (i + 1) + "Label", label);
        }
        return out;
    }

    // ---------------------------------------------------------------- iLottery games

    /** POST ilotterypt/api/v1/active: the online games, with the player's recent games marked. */
    Resp activeGames(Req r) {
        Map<String, Object> player = playerById(str(r.json().get("PlayerID")));
        Map<String, Object> recent = player == null ? Map.of() : (Map<String, Object>) player.getOrDefault("recentGames", Map.of());
        List<Object> out = new ArrayList<>();
        for (Object g : list(games, "ilottery")) {
            Map<String, Object> game = new LinkedHashMap<>((Map<String, Object>) g);
            Object count = recent.get(str(game.get("giid")));
            game.put("recentGame", count == null ? 0 : 1);
            game.put("recentGameCount", count == null ? 0 : count);
            out.add(game);
        }
        return ok(Json.map("responseID", 0, "message", "", "totalResults", out.size(), "games", out));
    }

    Resp instantJackpots(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object g : list(games, "ilottery")) {
            Map<String, Object> game = (Map<String, Object>) g;
            if (!"Progressive".equals(game.get("gameType"))) continue;
            out.add(Json.map("id", str(game.get("giid")), "status", "ACTIVE",
                    "estimatedJackpotAmount", game.get("progressiveMaxPrize"), "lastUpdatedTime", now()));
        }
        return ok(Json.map("jackpots", out));
    }

    Resp limitedSeries(Req r) {
        String id = str(r.json().get("GameID"));
        for (Object s : list(games, "limitedSeries")) {
            Map<String, Object> series = (Map<String, Object>) s;
            if (Objects.equals(id, str(series.get("GameID")))) {
                Map<String, Object> out = Json.map("BTMID", btmid(), "ErrorCode", 0, "ErrorMessage", null);
                out.putAll(series);
                out.remove("GameID");
                return ok(out);
            }
        }
        return ok(Json.map("BTMID", btmid(), "ErrorCode", 100000, "ErrorMessage", "No limited series for game " + id,
                "GameName", "", "SeriesNumber", 0, "PrizeFactors", List.of()));
    }

    // ---------------------------------------------------------------- retail locations

    /** GET esapt/api/v1/locations: by postal codes and/or city, or nearest first from origin=lat,lng. */
    Resp locations(Req r) {
        List<String> postal = r.qAll("postal-codes");
        String city = r.q("city"), origin = r.q("origin");
        int size = (int) dec(locations.getOrDefault("pageSize", 20)).longValue();
        int page = Math.max(1, intOrNull(r.q("page")) == null ? 1 : intOrNull(r.q("page")));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : list(locations, "locations")) {
            Map<String, Object> loc = (Map<String, Object>) o;
            if (!postal.isEmpty() && !postal.contains(str(loc.get("postalCode")))) continue;
            if (city != null && !city.isBlank() && !city.trim().equalsIgnoreCase(str(loc.get("city")))) continue;
            found.add(loc);
        }
        if (origin != null && origin.contains(",")) {
            String[] ll = origin.split(",");
            double lat, lng;
            try {
                lat = Double.parseDouble(ll[0].trim());
                lng = Double.parseDouble(ll[1].trim());
            } catch (NumberFormatException e) {
                return status(400, Json.map("message", "origin must be latitude,longitude"));
            }
            found.sort(Comparator.comparingDouble(l -> distance(lat, lng, dbl(l.get("lattitude")), dbl(l.get("longitude")))));
        }
        int from = Math.min((page - 1) * size, found.size()), to = Math.min(from + size, found.size());
        String next = null;
        if (to < found.size()) {
            StringBuilder q = new StringBuilder();
            r.query.forEach((k, vs) -> { if (!k.equals("page")) vs.forEach(v -> q.append(enc(k)).append('=').append(enc(v)).append('&')); });
            next = "/api/v1/locations?" + q + "page=" + (page + 1);  // relative to the esapt base; the app drops the leading slash
        }
        return ok(Json.map("nextPageUrl", next, "nextItems", found.size() - to, "previousItems", from,
                "locations", new ArrayList<>(found.subList(from, to))));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- promotions and tickets

    /** GET CachedPromos: the promotions whose entry period has not ended. */
    Resp currentPromos(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object p : list(promotions, "promos")) {
            long end = parseTime(str(((Map<String, Object>) p).get("promoEnd")));
            if (end < 0 || end >= now()) out.add(p);
        }
        return ok(out);
    }

    Map<String, Object> promo(String id) {
        for (Object p : list(promotions, "promos"))
            if (Objects.equals(id, str(((Map<String, Object>) p).get("promoId")))) return (Map<String, Object>) p;
        return null;
    }

    Map<String, Object> ticket(String barcode) {
        if (barcode == null) return null;
        String code = barcode.replaceAll("[^0-9A-Za-z]", "");
        for (Object t : list(tickets, "tickets"))
            if (code.equals(str(((Map<String, Object>) t).get("barcode")).replaceAll("[^0-9A-Za-z]", ""))) return (Map<String, Object>) t;
        return null;
    }

    /** POST TicketEntry: enters a scanned ticket into a second-chance promotion. */
    Resp ticketEntry(Req r) {
        Map<String, Object> b = r.json();
        String playerId = str(b.get("playerId")), promoId = str(b.get("promoId"));
        if (!sessionOf(str(b.get("sessionToken")), playerId)) return status(401, entryResult(401, "Your session has expired. Please log in again."));
        Map<String, Object> promo = promo(promoId);
        if (promo == null || (parseTime(str(promo.get("promoEnd"))) >= 0 && parseTime(str(promo.get("promoEnd"))) < now()))
            return status(400, entryResult(301, "This promotion is not open for entries."));
        Map<String, Object> ticket = ticket(str(b.get("barcode")));
        if (ticket == null) return status(400, entryResult(302, "This ticket could not be found."));
        Map<String, Object> promoTicket = null;
        for (Object pt : list(promo, "ticket"))
            if (Objects.equals(str(((Map<String, Object>) pt).get("ticketId")), str(ticket.get("gameId")))) promoTicket = (Map<String, Object>) pt;
        if (promoTicket == null) return status(400, entryResult(303, "This ticket is not eligible for this promotion."));
        if (Boolean.TRUE.equals(ticket.get("winner")) && "N".equalsIgnoreCase(str(promo.get("winningTicketsAllowed"))))
            return status(400, entryResult(304, "Winning tickets can't be entered into this promotion."));
        List<Map<String, Object>> entries = promoEntries.computeIfAbsent(promoId, k -> new ArrayList<>());
        String today = isoDay(now());
        int todayCount = 0;
        for (Map<String, Object> e : entries) {
            if (Objects.equals(e.get("ticketNumber"), ticket.get("barcode"))) return status(400, entryResult(305, "This ticket has already been entered."));
            if (playerId.equals(e.get("playerId")) && today.equals(isoDay(parseTime(str(e.get("entryDate")))))) todayCount++;
        }
        int limit = (int) dec(promo.getOrDefault("dailyLimit", 0)).longValue();
        if (limit > 0 && todayCount >= limit) return status(400, entryResult(306, "You have reached today's entry limit of " + limit + "."));
        int chances = Math.max(1, dec(Objects.toString(promoTicket.get("ticketPrice"), "").replaceAll("[^0-9.]", "")).intValue());
        entries.add(Json.map("playerId", playerId, "promoTicketHash", Integer.toHexString(Objects.hash(promoId, ticket.get("barcode"))),
                "ticketNumber", ticket.get("barcode"), "gameDesc", promoTicket.get("ticketName"), "chance", chances,
                "entryDate", Instant.ofEpochMilli(now()).toString()));
        return ok(entryResult(0, "Your ticket was entered: " + chances + (chances == 1 ? " chance." : " chances.")));
    }

    static Map<String, Object> entryResult(int id, String message) { return Json.map("ResponseID", id, "Message", message); }

    /** POST seccpt/api/player/history: the player's entries in a promotion. */
    Resp promoHistory(Req r) {
        Map<String, Object> b = r.json();
        String playerId = str(b.get("playerId")), promoId = str(b.get("promoId"));
        if (!sessionOf(str(b.get("sessionToken")), playerId)) return status(401, Json.map("ResponseID", 401, "Message", "Session expired"));
        Map<String, Object> promo = promo(promoId);
        if (promo == null) return status(404, Json.map("ResponseID", 404, "Message", "Promotion " + promoId + " not found"));
        List<Object> mine = new ArrayList<>();
        int chances = 0;
        for (Map<String, Object> e : promoEntries.getOrDefault(promoId, List.of()))
            if (playerId.equals(e.get("playerId"))) {
                Map<String, Object> copy = new LinkedHashMap<>(e);
                copy.remove("playerId");
                mine.add(copy);
                chances += ((Number) e.get("chance")).intValue();
            }
        return ok(Json.map("ResponseID", 0, "promoId", dec(promoId).intValue(), "drawTickets", mine.size(), "drawChances", chances,
                "drawDate", promo.get("drawDate"), "Entries", mine, "Message", ""));
    }

    /** POST validate-ticket and loyalty/TCL: looks the ticket up; TCL also credits loyalty points. */
    Resp validateTicket(Req r, boolean withLoyalty) {
        Map<String, Object> b = r.json();
        String playerId = withLoyalty ? str(b.get("playerID")) : r.header("X-player-id");
        Map<String, Object> ticket = ticket(str(b.get("barcode")));
        Map<String, Object> out = new LinkedHashMap<>();
        if (ticket == null) {
            out.putAll(Json.map("Error", "We couldn't find this ticket. Check the barcode and try again.", "title", "Ticket not found",
                    "winner", false, "Amount", "0", "claimable", false, "prizes", List.of(), "IGTresultCode", "INVALID_TICKET"));
        } else {
            boolean winner = Boolean.TRUE.equals(ticket.get("winner"));
            long amount = dec(ticket.get("amount")).longValue();
            String paidBy = str(ticket.get("paidBy"));
            String error = null, code = winner ? "WINNER" : "NON_WINNER", title = winner ? "Winner!" : "Not a winner";
            if (paidBy != null) {
                code = paidBy.equals(playerId) ? "PAID_BY_YOU" : "ALREADY_PAID";
                title = "Already paid";
                error = "The prize on this ticket has already been paid.";
            }
            long claimLimit = dec(tickets.getOrDefault("claimLimit", Long.MAX_VALUE)).longValue();
            out.putAll(Json.map("Error", error, "title", title, "winner", winner, "Amount", String.valueOf(amount),
                    "claimable", winner && paidBy == null && amount <= claimLimit,
                    "prizes", ticket.getOrDefault("prizes", List.of()), "IGTresultCode", code));
        }
        if (withLoyalty) {
            Map<String, Object> member = memberForToken(str(b.get("access_token")));
            if (member == null || !Objects.equals(playerId, str(member.get("playerId")))) {
                out.put("LoyaltyMessage", null);
                out.put("loyaltyINFO", null);
            } else {
                out.put("loyaltyINFO", creditTicket(member, ticket));
                out.put("LoyaltyMessage", ((Map<String, Object>) out.get("loyaltyINFO")).get("message"));
            }
        }
        return ok(out);
    }

    Map<String, Object> creditTicket(Map<String, Object> member, Map<String, Object> ticket) {
        if (ticket == null) return scanInfo(400, "Ticket not found", false, "This ticket can't earn points.", 0, false);
        List<Object> scanned = (List<Object>) member.computeIfAbsent("scannedTickets", k -> new ArrayList<>());
        String barcode = str(ticket.get("barcode"));
        if (scanned.contains(barcode)) return scanInfo(409, "Duplicate", true, "You have already earned points for this ticket.", 0, true);
        scanned.add(barcode);
        long points = dec(ticket.getOrDefault("loyaltyPoints", 0)).longValue();
        addPoints(member, points, "sl_purchase", "Ticket " + str(ticket.getOrDefault("gameName", barcode)));
        return scanInfo(200, "OK", true, "You earned " + points + " points.", points, false);
    }

    static Map<String, Object> scanInfo(int code, String name, boolean success, String message, long points, boolean duplicate) {
        Map<String, Object> msg = Json.map("code", code, "message", message);
        return Json.map("code", code, "name", name, "message", message, "success", success, "data", Json.map(
                "messages", Json.map("display", success && !duplicate ? List.of(msg) : List.of(), "error", success && !duplicate ? List.of() : List.of(msg)),
                "details", Json.map("metrics", Json.map("point", points), "duplicate", duplicate)));
    }

    // ---------------------------------------------------------------- loyalty

    Map<String, Object> memberById(String id) {
        for (Object m : list(loyalty, "members"))
            if (Objects.equals(id, str(((Map<String, Object>) m).get("member_id")))) return (Map<String, Object>) m;
        return null;
    }

    Map<String, Object> memberForToken(String token) {
        Map<String, Object> t = token == null ? null : loyaltyTokens.get(token);
        if (t == null || (long) t.get("expires") < System.currentTimeMillis()) return null;
        return memberById(str(t.get("memberId")));
    }

    Resp withMember(Req r, Function<Map<String, Object>, Resp> f) {
        Map<String, Object> member = memberForToken(str(r.json().get("access_token")));
        if (member == null) return status(401, Json.map("success", false, "error", "Invalid or expired access token"));
        return f.apply(member);
    }

    /** POST loyaltylogin: issues an access token for the loyalty member linked to the player. */
    Resp loyaltyLogin(Req r) {
        Map<String, Object> player = playerById(str(r.json().get("playerID")));
        Map<String, Object> member = player == null ? null : memberById(str(player.get("memberId")));
        if (member == null) return ok(Json.map("success", false, "data", null));
        long lifetime = dec(loyalty.getOrDefault("tokenLifetimeSeconds", 3600)).longValue();
        long nowMs = System.currentTimeMillis();
        String token = token();
        loyaltyTokens.put(token, Json.map("memberId", member.get("member_id"), "expires", nowMs + lifetime * 1000));
        return ok(Json.map("success", true, "data", Json.map("access_token", token, "token_type", "bearer",
                "expires_in", lifetime, "created_at", nowMs / 1000, "member_id", member.get("member_id"))));
    }

    void addPoints(Map<String, Object> member, long points, String type, String label) {
        member.put("points", dec(member.get("points")).add(BigDecimal.valueOf(points)));
        List<Object> activities = (List<Object>) member.computeIfAbsent("activities", k -> new ArrayList<>());
        activities.add(Json.map("activity_ts", Instant.ofEpochMilli(now()).toString(), "type_name", type,
                "metric_amount", String.valueOf(points), "label", label,
                "details", Json.map("sl_metrics", Json.map("bonus_point", 0), "sl_revenue_center", "mobile_app")));
    }

    /** The summary: balance, month-to-date and today's figures from the activities, and the tier. */
    Map<String, Object> summary(Map<String, Object> m) {
        String month = isoDay(now()).substring(0, 7), today = isoDay(now());
        BigDecimal earnedMtd = BigDecimal.ZERO, redeemedMtd = BigDecimal.ZERO, earnedToday = BigDecimal.ZERO,
                redeemedToday = BigDecimal.ZERO, redeemedTotal = BigDecimal.ZERO, earnedTotal = BigDecimal.ZERO;
        for (Object a : list(m, "activities")) {
            Map<String, Object> act = (Map<String, Object>) a;
            BigDecimal amount = dec(act.get("metric_amount"));
            String day = isoDay(parseTime(str(act.get("activity_ts"))));
            boolean inMonth = day.startsWith(month), isToday = day.equals(today);
            if (amount.signum() >= 0) {
                earnedTotal = earnedTotal.add(amount);
                if (inMonth) earnedMtd = earnedMtd.add(amount);
                if (isToday) earnedToday = earnedToday.add(amount);
            } else {
                redeemedTotal = redeemedTotal.subtract(amount);
                if (inMonth) redeemedMtd = redeemedMtd.subtract(amount);
                if (isToday) redeemedToday = redeemedToday.subtract(amount);
            }
        }
        String balance = dec(m.get("points")).toPlainString();
        Map<String, Object> current = null;
        List<Object> tiers = list(loyalty, "tiers");
        for (Object t : tiers) {
            Map<String, Object> tier = (Map<String, Object>) t;
            Object threshold = ((Map<String, Object>) tier.getOrDefault("metric_thresholds", Map.of())).get("point");
            if (dec(threshold).compareTo(earnedTotal) <= 0) current = tier;
        }
        int year = Instant.ofEpochMilli(now()).atZone(ZONE).getYear();
        return Json.map(
                "member", Json.map("first_name", m.get("first_name"), "last_name", m.get("last_name"),
                        "member_id", m.get("member_id"), "member_since", m.get("member_since")),
                "metrics", Json.map(
                        "point", Json.map("redeem_total", redeemedTotal.toPlainString(), "balance", balance, "today", earnedToday.toPlainString()),
                        "points_earned_mtd", Json.map("redeem_total", null, "balance", earnedMtd.toPlainString(), "today", earnedToday.toPlainString()),
                        "points_redeemed_mtd", Json.map("redeem_total", redeemedMtd.toPlainString(), "balance", redeemedMtd.toPlainString(), "today", redeemedToday.toPlainString())),
                "points_expiring_next_month", m.get("points_expiring_next_month"),
                "val_points_in_progression", m.get("val_points_in_progression"),
                "tier", Json.map("current_tier", current == null ? null : Json.map("name", current.get("name"), "label", current.get("label"),
                        "expiration_date", year + "-12-31"), "tiers", tiers),
                "badges", list(m, "badges"));
    }

    /** Paged list: page and per_page query parameters, 1-based. */
    Resp page(Req r, List<Object> items, String key) {
        int perPage = Math.max(1, Objects.requireNonNullElse(intOrNull(r.q("per_page")), 20));
        int page = Math.max(1, Objects.requireNonNullElse(intOrNull(r.q("page")), 1));
        int from = Math.min((page - 1) * perPage, items.size()), to = Math.min(from + perPage, items.size());
        int pages = (items.size() + perPage - 1) / perPage;
        return ok(Json.map("success", true, "data", Json.map("total_pages", pages, "total_entries", items.size(),
                key, new ArrayList<>(items.subList(from, to))), "error", null));
    }

    static List<Object> sortedDesc(List<Object> items, String key) {
        List<Object> out = new ArrayList<>(items);
        out.sort(Comparator.comparingLong((Object o) -> parseTime(str(((Map<String, Object>) o).get(key)))).reversed());
        return out;
    }

    /** Rewards (of a category, if given) with the member's entry counts. */
    List<Object> rewardsFor(Map<String, Object> m, String category, boolean withCount) {
        Map<String, Object> entries = (Map<String, Object>) m.getOrDefault("entries", Map.of());
        List<Object> out = new ArrayList<>();
        for (Object o : list(loyalty, "rewards")) {
            Map<String, Object> reward = new LinkedHashMap<>((Map<String, Object>) o);
            if (category != null && !category.equals(reward.get("category"))) continue;
            reward.remove("category");
            Object count = entries.get(str(reward.get("id")));
            reward.put("total_responses", withCount ? (count == null ? 0 : count) : reward.getOrDefault("total_responses", 0));
            out.add(reward);
        }
        return out;
    }

    Resp drawEntries(Req r) {
        return withMember(r, m -> ok(Json.map("success", true, "data", Json.map("total_pages", 1,
                "total_entries", rewardsFor(m, r.q("category"), true).size(),
                "rewards", rewardsFor(m, r.q("category"), "true".equalsIgnoreCase(r.q("result_with_response_count")))), "error", null)));
    }

    Resp offers(Req r) {
        String category = r.q("category") == null ? "earn" : r.q("category");
        return withMember(r, m -> {
            List<Object> out = new ArrayList<>();
            for (Object o : list(loyalty, "offers")) {
                Map<String, Object> offer = new LinkedHashMap<>((Map<String, Object>) o);
                if (!category.equalsIgnoreCase(str(offer.remove("category")))) continue;
                out.add(offer);
            }
            return ok(Json.map("success", true, "data", Json.map("offers", out), "error", null));
        });
    }

    /** POST redeem: takes the reward's points off; a drawing entry counts, anything else becomes a coupon. */
    Resp redeem(Req r) {
        return withMember(r, m -> {
            String rewardId = str(r.json().get("reward_id"));
            Map<String, Object> reward = null;
            for (Object o : list(loyalty, "rewards"))
                if (Objects.equals(rewardId, str(((Map<String, Object>) o).get("id")))) reward = (Map<String, Object>) o;
            if (reward == null) return ok(redeemResult(false, "This reward is not available."));
            long end = parseTime(str(reward.get("end_date")));
            if (end >= 0 && end < now()) return ok(redeemResult(false, "This reward has ended."));
            BigDecimal cost = dec(reward.get("points"));
            if (dec(m.get("points")).compareTo(cost) < 0)
                return ok(redeemResult(false, "You need " + cost.toPlainString() + " points for this reward."));
            addPoints(m, -cost.longValue(), "sl_reward", str(reward.get("heading")));
            if ("drawing_entry".equals(reward.get("category"))) {
                ((Map<String, Object>) m.computeIfAbsent("entries", k -> new LinkedHashMap<>())).merge(rewardId, 1L, (a, b) -> ((Number) a).longValue() + 1);
            } else {
                String start = isoDay(now());
                Object endDate = reward.get("end_date") != null ? reward.get("end_date") : Instant.ofEpochMilli(now() + 30L * 86_400_000).toString();
                ((List<Object>) m.computeIfAbsent("coupons", k -> new ArrayList<>())).add(Json.map(
                        "id", String.valueOf(nextId++), "processing_status", "pending",
                        "created_at", Instant.ofEpochMilli(now()).toString(),
                        "offer", Json.map("id", rewardId, "label", reward.get("heading"), "description", reward.get("body"),
                                "end_date", endDate, "heading", reward.get("heading"), "subheading", reward.get("subheading"),
                                "body", reward.get("body"), "subject", reward.get("subject"), "details", reward.get("details"),
                                "image_url", reward.get("image_url")),
                        "certificate", Json.map("code", token().substring(0, 12).toUpperCase(Locale.ROOT), "start_date", start,
                                "end_date", endDate, "pin", String.format("%04d", RANDOM.nextInt(10000)))));
            }
            return ok(redeemResult(true, "You redeemed " + cost.toPlainString() + " points for " + reward.get("heading") + "."));
        });
    }

    static Map<String, Object> redeemResult(boolean success, String message) {
        return Json.map("success", success, "data", Json.map("response_message", message));
    }

    Resp couponStatus(Req r) {
        return withMember(r, m -> {
            String id = str(r.json().get("offer_response_id"));
            for (Object c : list(m, "coupons")) {
                Map<String, Object> coupon = (Map<String, Object>) c;
                if (Objects.equals(id, str(coupon.get("id")))) {
                    coupon.put("processing_status", Objects.requireNonNullElse(str(r.json().get("processing_status")), "completed"));
                    return ok(Json.map("success", true));
                }
            }
            return ok(Json.map("success", false));
        });
    }

    /**
     * Punch cards: the catalogue as published, or the member's view of it (every card, with his
     * progress on those he joined: the app lists the member's answer alone once it holds a card,
     * and offers the opt-in on the published ones).
     */
    Resp punchcards(Map<String, Object> m, boolean withProgress) {
        Map<String, Object> mine = (Map<String, Object>) m.getOrDefault("punchcards", Map.of());
        List<Object> out = new ArrayList<>();
        for (Object o : list(loyalty, "punchcards")) {
            Map<String, Object> card = new LinkedHashMap<>((Map<String, Object>) o);
            Map<String, Object> progress = (Map<String, Object>) mine.get(str(card.get("id")));
            if (progress != null && withProgress) card.putAll(progress);
            out.add(card);
        }
        return ok(Json.map("success", true, "data", Json.map("zallavex", out), "error", null));
    }

    Resp punchcardActivate(Req r) {
        return withMember(r, m -> {
            String id = str(r.json().get("punchcardId"));
            boolean exists = list(loyalty, "punchcards").stream().anyMatch(o -> Objects.equals(id, str(((Map<String, Object>) o).get("id"))));
            if (!exists) return ok(Json.map("success", false, "error", "Punch card " + id + " not found"));
            Map<String, Object> mine = (Map<String, Object>) m.computeIfAbsent("punchcards", k -> new LinkedHashMap<>());
            if (mine.containsKey(id)) return ok(Json.map("success", false, "error", "Punch card already activated"));
            mine.put(id, Json.map("status", "active", "current_punches", 0));
            return ok(Json.map("success", true, "error", null));
        });
    }

    Map<String, Object> challenges(Map<String, Object> m) {
        Map<String, Object> responded = (Map<String, Object>) m.getOrDefault("challengeResponses", Map.of());
        List<Object> out = new ArrayList<>();
        for (Object o : list(loyalty, "challenges")) {
            Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) o);
            if (responded.containsKey(str(c.get("id")))) {
                c.put("respondable", false);
                c.put("respondable_info", Json.map("value", false, "code", "already_responded", "message", "You have already completed this challenge."));
            }
            out.add(c);
        }
        return Json.map("success", true, "data", Json.map("total_pages", 1, "total_entries", out.size(), "challenges", out));
    }

    /** POST respondtochallenge: checks the required answers, records them and awards the points. */
    Resp respondToChallenge(Req r) {
        return withMember(r, m -> {
            String id = str(r.json().get("challenge_id"));
            Map<String, Object> challenge = null;
            for (Object o : list(loyalty, "challenges"))
                if (Objects.equals(id, str(((Map<String, Object>) o).get("id")))) challenge = (Map<String, Object>) o;
            if (challenge == null) return status(404, Json.map("success", false, "error", "Challenge " + id + " not found"));
            Map<String, Object> responded = (Map<String, Object>) m.computeIfAbsent("challengeResponses", k -> new LinkedHashMap<>());
            List<String> answered = new ArrayList<>();
            for (Object item : list((Map<String, Object>) Objects.requireNonNullElse(r.json().get("answer"), Map.of()), "items")) {
                Object value = ((Map<String, Object>) item).get("value");
                if (value != null && !String.valueOf(value).isBlank()) answered.add(str(((Map<String, Object>) item).get("id")));
            }
            String problem = null, code = "respondable";
            if (responded.containsKey(id) || Boolean.FALSE.equals(challenge.get("respondable"))) {
                problem = "You have already completed this challenge.";
                code = "already_responded";
            } else {
                Map<String, Object> setting = (Map<String, Object>) challenge.getOrDefault("response_setting", Map.of());
                for (Object q : list(setting, "definitions")) {
                    Map<String, Object> question = (Map<String, Object>) q;
                    if (Boolean.TRUE.equals(question.get("required")) && !answered.contains(str(question.get("id")))) {
                        problem = "Please answer every required question.";
                        code = "missing_answers";
                    }
                }
            }
            if (problem != null)
                return status("already_responded".equals(code) ? 409 : 422, Json.map("success", false, "error", problem,
                        "respondable_info", Json.map("value", false, "code", code, "message", problem)));
            long responseId = nextId++;
            responded.put(id, Json.map("id", responseId, "answer", r.json().get("answer")));
            addPoints(m, dec(challenge.get("award_amount")).longValue(), "sl_challenge", str(challenge.get("heading")));
            return ok(Json.map("success", true, "data", Json.map(
                    "challenge_response", Json.map("id", responseId, "status", "completed", "approval_status", "approved"),
                    "challenge_respondable", false,
                    "respondable_info", Json.map("value", false, "code", "already_responded", "message", "You have already completed this challenge."),
                    "response_message", challenge.get("response_message"))));
        });
    }

    // ---------------------------------------------------------------- players and sessions

    Map<String, Object> playerById(String id) {
        for (Object p : list(players, "players"))
            if (id != null && id.equals(str(((Map<String, Object>) p).get("playerId")))) return (Map<String, Object>) p;
        return null;
    }

    Map<String, Object> playerByName(String name) {
        for (Object p : list(players, "players")) {
            Map<String, Object> player = (Map<String, Object>) p;
            if (name != null && (name.equalsIgnoreCase(str(player.get("username"))) || name.equalsIgnoreCase(str(player.get("email")))))
                return player;
        }
        return null;
    }

    long sessionTimeoutMs() { return dec(npi.getOrDefault("sessionTimeoutSeconds", 1800)).longValue() * 1000; }

    /** The player of a live session (refreshing it), or null. */
    Map<String, Object> sessionPlayer(String token) {
        Map<String, Object> s = token == null ? null : sessions.get(token);
        if (s == null) return null;
        if ((long) s.get("lastSeen") + sessionTimeoutMs() < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        s.put("lastSeen", System.currentTimeMillis());
        return playerById(str(s.get("playerId")));
    }

    boolean sessionOf(String token, String playerId) {
        Map<String, Object> p = sessionPlayer(token);
        return p != null && Objects.equals(playerId, str(p.get("playerId")));
    }

    /** SDK calls: X-Session-Token must be a live session, of the player in the path if there is one. */
    Resp withSession(Req r, Function<Map<String, Object>, Resp> f) {
        Map<String, Object> p = sessionPlayer(r.header("X-Session-Token"));
        if (p == null || (r.match.groupCount() > 0 && !r.match.group(1).equals(str(p.get("playerId")))))
            return status(401, Json.map("message", "Invalid session"));
        return f.apply(p);
    }

    static Map<String, Object> npiResult(int code, String message) {
        return Json.map("BTMID", btmid(), "ErrorCode", code, "ErrorMessage", message);
    }

    /** POST login: checks the credentials and the account, then any challenge the player still owes. */
    Resp login(Req r) {
        Map<String, Object> b = r.json();
        Map<String, Object> challenges = (Map<String, Object>) Objects.requireNonNullElse(b.get("Challenges"), new LinkedHashMap<>());
        Map<String, Object> p = playerByName(str(b.get("Username")));
        if (p == null || !Objects.equals(str(p.get("password")), str(b.get("Password"))))
            return ok(loginError(151000, "The username or password is incorrect.", null));
        String state = Objects.requireNonNullElse(str(p.get("status")), "active");
        if (state.equals("locked")) return ok(loginError(151001, "Your account is locked.", null));
        if (state.equals("disabled")) return ok(loginError(150005, "Your account is disabled.", null));
        if (Boolean.TRUE.equals(p.get("mustChangePassword"))) {
            String newPassword = str(challenges.get("NewPassword"));
            if (newPassword == null) return ok(loginError(150099, "A new password is required.", missing("NewPassword", null, null)));
            if (newPassword.equals(p.get("password"))) return ok(loginError(100004, "The new password must be different.", null));
            if (newPassword.length() < 8) return ok(loginError(100026, "The password does not meet the complexity policy.", null));
            p.put("password", newPassword);
            p.put("mustChangePassword", false);
        }
        String deviceToken = str(b.get("TwoFactorAuthenticationTrustedDeviceToken"));
        Map<String, Object> otp = (Map<String, Object>) p.get("otp");
        boolean trusted = deviceToken != null && Objects.equals(trustedDevices.get(deviceToken), p.get("playerId"));
        Map<String, Object> verified = verifiedCodes.get(str(p.get("playerId")));
        if (!trusted && verified != null && (Long) verified.get("until") > System.currentTimeMillis()) {
            trusted = true;
            deviceToken = str(verified.get("deviceToken"));
        }
        if (otp != null && !trusted) {
            String given = str(challenges.get("OneTimePassword"));
            // A player whose provider is PlayerSelection chooses how the code comes: once chosen, it comes that way.
            Object way = "PlayerSelection".equals(otp.get("provider")) ? challenges.get("OneTimePasswordMessageType") : null;
            if (given == null)
                return ok(loginError(150099, "Enter the code we sent you.", missing("OneTimePassword", way != null ? way : otp.get("provider"), otp.get("phoneNumber"))));
            if (!given.equals(str(otp.get("code")))) return ok(loginError(150101, "The code is incorrect.", null));
            deviceToken = token();
            trustedDevices.put(deviceToken, str(p.get("playerId")));
            verifiedCodes.put(str(p.get("playerId")), Json.map("deviceToken", deviceToken, "until", System.currentTimeMillis() + 300_000L));
        }
        if (!Boolean.TRUE.equals(p.getOrDefault("termsAccepted", true))) {
            if (!Boolean.TRUE.equals(challenges.get("NewTermsAndConditionsAccepted")))
                return ok(loginError(150099, "Please accept the new terms and conditions.", missing("TermsAndConditions", null, null)));
            p.put("termsAccepted", true);
        }
        String token = token();
        sessions.put(token, Json.map("playerId", str(p.get("playerId")), "lastSeen", System.currentTimeMillis()));
        Object lastLogin = p.get("lastLoginDate");
        p.put("lastLoginDate", Instant.ofEpochMilli(now()).atZone(ZONE).toOffsetDateTime().withNano(0).toString());
        Map<String, Object> out = Json.map(
                "IsGameAccessibilityModeEnabled", p.getOrDefault("gameAccessibilityMode", false),
                "SessionToken", token,
                "PersonalDetails", Json.map("FirstName", p.get("firstName"), "LastName", p.get("lastName"), "PlayerID", str(p.get("playerId")),
                        "Balance", dec(p.get("balance")), "LastLoginDate", lastLogin, "LastUpdatedServerTimeStamp", Instant.now().toString()),
                "IsPostLoginPopupRequired", p.getOrDefault("postLoginPopup", false),
                "AccountType", p.getOrDefault("accountType", 0),
                "TwoFactorAuthenticationTrustedDeviceToken", deviceToken,
                "ErrorAdditionalInfo", null);
        out.putAll(npiResult(0, ""));
        return ok(out);
    }

    static Map<String, Object> missing(String what, Object provider, Object phone) {
        return Json.map("MissingData", what, "OneTimePasswordMessageProvider", provider, "PhoneNumber", phone);
    }

    static Map<String, Object> loginError(int code, String message, Map<String, Object> info) {
        Map<String, Object> out = Json.map("IsGameAccessibilityModeEnabled", null, "SessionToken", null, "PersonalDetails", null,
                "IsPostLoginPopupRequired", false, "AccountType", null, "TwoFactorAuthenticationTrustedDeviceToken", null,
                "ErrorAdditionalInfo", info);
        out.putAll(npiResult(code, message));
        return out;
    }

    /** POST logout?SessionToken&PlayerID: ends that session. */
    Resp logout(Req r) {
        String token = r.q("SessionToken"), playerId = r.q("PlayerID");
        Map<String, Object> s = token == null ? null : sessions.get(token);
        if (s == null || (playerId != null && !playerId.isEmpty() && !playerId.equals(s.get("playerId"))))
            return ok(npiResult(100000, "No such session."));
        sessions.remove(token);
        return ok(npiResult(0, ""));
    }

    /** POST forgotmypassword?username: answers for a known, usable account (the mail itself is not sent). */
    Resp forgotPassword(Req r) {
        Map<String, Object> p = playerByName(r.q("username"));
        if (p == null) return ok(Json.map("ErrorCode", 150033, "ErrorMessage", "We were unable to verify your information."));
        if ("locked".equals(p.get("status"))) return ok(Json.map("ErrorCode", 151001, "ErrorMessage", "Your account is locked."));
        if ("disabled".equals(p.get("status"))) return ok(Json.map("ErrorCode", 150005, "ErrorMessage", "Your account is disabled."));
        return ok(Json.map("ErrorCode", 0, "ErrorMessage", "Password reset instructions were sent to " + maskEmail(str(p.get("email"))) + "."));
    }

    static String maskEmail(String email) {
        if (email == null || !email.contains("@")) return "your email address";
        int at = email.indexOf('@');
        return email.charAt(0) + "***" + email.substring(at);
    }

    /** PATCH Sessions: keeps the session alive; 400 once it has ended. */
    Resp keepAlive(Req r) {
        if (sessionPlayer(r.header("X-Session-Token")) == null) return status(400, Json.map("message", "Session expired"));
        return ok(Json.map("ipChange", false));
    }

    Resp endSdkSession(Req r) {
        return sessions.remove(Objects.requireNonNullElse(r.header("X-Session-Token"), "")) == null
                ? status(400, Json.map("message", "No such session")) : ok(Json.map("message", "Session ended"));
    }

    /** POST geoLocations: records a verification (result from npi.json "geoLocation"), valid for its expirationInSec. */
    Resp geoVerify(Req r, Map<String, Object> p) {
        Map<String, Object> template = (Map<String, Object>) npi.getOrDefault("geoLocation", Map.of());
        long seconds = dec(template.getOrDefault("expirationInSec", 600)).longValue();
        String status = Objects.requireNonNullElse(str(template.get("status")), "VerifiedOK");
        Map<String, Object> check = Json.map("status", status, "expires", System.currentTimeMillis() + seconds * 1000,
                "verificationCountryID", template.get("verificationCountryID"), "verificationRegionISOCode", template.get("verificationRegionISOCode"),
                "providerData", r.json().get("providerData"));
        geoChecks.put(str(p.get("playerId")), check);
        return ok(Json.map("expirationInSec", seconds, "externalErrorCode", null, "externalErrorMessage", null,
                "externalErrorSummary", null, "status", status, "verificationCountryID", check.get("verificationCountryID"),
                "verificationRegionISOCode", check.get("verificationRegionISOCode")));
    }

    /** GET geoLocations: the last verification with its remaining time, or Undetermined when none holds. */
    Resp geoCached(Map<String, Object> p) {
        Map<String, Object> check = geoChecks.get(str(p.get("playerId")));
        long left = check == null ? 0 : Math.max(0, ((long) check.get("expires") - System.currentTimeMillis()) / 1000);
        String status = check == null || left == 0 ? "Undetermined" : str(check.get("status"));
        Map<String, Object> template = (Map<String, Object>) npi.getOrDefault("geoLocation", Map.of());
        return ok(Json.map("expirationInSec", left,
                "geoLocationProviderData", template.getOrDefault("providerData", Json.map()),
                "geoSolutionType", template.get("geoSolutionType"),
                "purchaseSubscriptionsGeoLocationVerificationStatusTypeID", check == null ? 0 : left == 0 ? 2 : 1,
                "status", status,
                "verificationCountryID", check == null ? null : check.get("verificationCountryID"),
                "verificationRegionISOCode", check == null ? null : check.get("verificationRegionISOCode")));
    }

    // ---------------------------------------------------------------- small helpers

    /** The clock of the content (draws, promotions, activities): NOW argument, else the data's "asOf", else real time. */
    long now() {
        if (fixedNow != null) return fixedNow.toEpochMilli();
        long asOf = parseTime(str(content.get("asOf")));
        return asOf >= 0 ? asOf : System.currentTimeMillis();
    }

    /** Moves every date of the data by whole weeks, in place: dates and times as written, epoch millis under keys ending in "Time". */
    static void shiftDates(Object node, long weeks) {
        if (node instanceof List<?> items) {
            List<Object> list = (List<Object>) items;
            for (int i = 0; i < list.size(); i++) {
                Object v = list.get(i);
                if (v instanceof String text) list.set(i, shiftDate(text, weeks));
                else shiftDates(v, weeks);
            }
        } else if (node instanceof Map<?, ?> fields) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) fields).entrySet()) {
                Object v = e.getValue();
                if (v instanceof String text) e.setValue(shiftDate(text, weeks));
                else if (v instanceof Long millis && e.getKey().endsWith("Time"))
                    e.setValue(Instant.ofEpochMilli(millis).atZone(ZONE).plusWeeks(weeks).toInstant().toEpochMilli());
                else shiftDates(v, weeks);
            }
        }
    }

    /** A date or time in one of the data's forms, weeks later in the same form (the wall clock of Eastern time kept); any other text as it is. */
    static String shiftDate(String s, long weeks) {
        try {
            OffsetDateTime t = OffsetDateTime.parse(s);
            return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(t.atZoneSameInstant(ZONE).plusWeeks(weeks)
                    .withZoneSameInstant(t.getOffset()).toOffsetDateTime());
        } catch (RuntimeException ignored) { }
        for (DateTimeFormatter f : DATE_TIMES)
            try {
                LocalDateTime t = LocalDateTime.parse(s, f);
                ZoneId zone = s.endsWith("Z") ? ZoneId.of("UTC") : ZONE;
                return f.format(t.atZone(zone).withZoneSameInstant(ZONE).plusWeeks(weeks).withZoneSameInstant(zone));
            } catch (RuntimeException ignored) { }
        for (DateTimeFormatter f : DATES)
            try { return f.format(LocalDate.parse(s, f).plusWeeks(weeks)); } catch (RuntimeException ignored) { }
        return s;
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String btmid() { return token().substring(0, 16); }

    static List<Object> list(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    /** Copies of the objects without the given keys (fields the data holds for other endpoints). */
    static List<Object> without(List<Object> items, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Object o : items) {
            Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) o);
            for (String k : keys) copy.remove(k);
            out.add(copy);
        }
        return out;
    }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf(d.longValue());
        return o instanceof BigDecimal bd ? bd.toPlainString() : String.valueOf(o);
    }

    static BigDecimal dec(Object o) {
        if (o == null) return BigDecimal.ZERO;
        if (o instanceof BigDecimal bd) return bd;
        try { return new BigDecimal(str(o).replace(",", "").replace("$", "").trim()); }
        catch (NumberFormatException e) { return BigDecimal.ZERO; }
    }

    static double dbl(Object o) { return dec(o).doubleValue(); }

    /** Amounts of the draws API are in cents. */
    static BigDecimal cents(Object o) { return dec(o).movePointLeft(2).stripTrailingZeros(); }

    static String money(BigDecimal dollars) {
        return "$" + String.format(Locale.US, "%,d", dollars.setScale(0, RoundingMode.DOWN).longValue());
    }

    static Integer intOrNull(String s) {
        try { return s == null ? null : Integer.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static String fmt(long millis, String pattern) {
        return DateTimeFormatter.ofPattern(pattern, Locale.US).format(Instant.ofEpochMilli(millis).atZone(ZONE));
    }

    static String isoDay(long millis) { return millis < 0 ? "" : fmt(millis, "yyyy-MM-dd"); }

    static final DateTimeFormatter[] DATE_TIMES = {
            DateTimeFormatter.ISO_LOCAL_DATE_TIME, DateTimeFormatter.ofPattern("MM/dd/yyyy h:mm:ss a", Locale.US),
            DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm", Locale.US), DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'", Locale.US),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss:SSS", Locale.US)};
    static final DateTimeFormatter[] DATES = {DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)};

    /** Epoch millis of a date or time in the data (ISO forms, MM/dd/yyyy..., epoch millis), or -1. */
    static long parseTime(String s) {
        if (s == null || s.isBlank()) return -1;
        s = s.trim();
        if (s.matches("\\d{10,}")) return Long.parseLong(s);
        try { return OffsetDateTime.parse(s).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        for (DateTimeFormatter f : DATE_TIMES)
            try {
                ZoneId zone = s.endsWith("Z") ? ZoneId.of("UTC") : ZONE;
                return ZonedDateTime.of(LocalDateTime.parse(s, f), zone).toInstant().toEpochMilli();
            } catch (RuntimeException ignored) { }
        for (DateTimeFormatter f : DATES)
            try { return LocalDate.parse(s, f).atStartOfDay(ZONE).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        return -1;
    }

    // ---------------------------------------------------------------- JSON

    /** A small JSON reader and writer: objects are LinkedHashMaps, arrays ArrayLists, numbers Long or BigDecimal. */
    static final class Json {
        static final class ParseException extends RuntimeException {
            ParseException(String m) { super(m); }
        }

        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Map<String, Object> map(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
            return m;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != text.length()) throw new ParseException("trailing text at " + p.i);
            return v;
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private Object value() {
            ws();
            if (i >= s.length()) throw new ParseException("unexpected end");
            char c = s.charAt(i);
            switch (c) {
                case '{': {
                    i++;
                    Map<String, Object> m = new LinkedHashMap<>();
                    ws();
                    if (peek('}')) return m;
                    do {
                        ws();
                        String k = string();
                        ws();
                        expect(':');
                        m.put(k, value());
                        ws();
                    } while (peek(','));
                    expect('}');
                    return m;
                }
                case '[': {
                    i++;
                    List<Object> l = new ArrayList<>();
                    ws();
                    if (peek(']')) return l;
                    do { l.add(value()); ws(); } while (peek(','));
                    expect(']');
                    return l;
                }
                case '"': return string();
                default:
                    if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
                    if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
                    if (s.startsWith("null", i)) { i += 4; return null; }
                    int start = i;
                    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
                    String num = s.substring(start, i);
                    if (num.isEmpty()) throw new ParseException("unexpected '" + c + "' at " + start);
                    try {
                        return num.matches("-?\\d{1,18}") ? (Object) Long.parseLong(num) : new BigDecimal(num);
                    } catch (NumberFormatException e) {
                        throw new ParseException("bad number " + num);
                    }
            }
        }

        private boolean peek(char c) {
            if (i < s.length() && s.charAt(i) == c) { i++; return true; }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) throw new ParseException("expected '" + c + "' at " + i);
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw new ParseException("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> sb.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(v, sb);
            return sb.toString();
        }

        private static void write(Object v, StringBuilder sb) {
            if (v == null) sb.append("null");
            else if (v instanceof String str) quote(str, sb);
            else if (v instanceof BigDecimal bd) sb.append(bd.signum() == 0 ? "0" : bd.stripTrailingZeros().toPlainString());
            else if (v instanceof Double || v instanceof Float) sb.append(BigDecimal.valueOf(((Number) v).doubleValue()).stripTrailingZeros().toPlainString());
            else if (v instanceof Number || v instanceof Boolean) sb.append(v);
            else if (v instanceof Map<?, ?> m) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    quote(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (v instanceof Collection<?> c) {
                sb.append('[');
                boolean first = true;
                for (Object o : c) {
                    if (!first) sb.append(',');
                    first = false;
                    write(o, sb);
                }
                sb.append(']');
            } else quote(String.valueOf(v), sb);
        }

        private static void quote(String str, StringBuilder sb) {
            sb.append('"');
            for (int k = 0; k < str.length(); k++) {
                char c = str.charAt(k);
                switch (c) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    default -> {
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                    }
                }
            }
            sb.append('"');
        }
    }
}
