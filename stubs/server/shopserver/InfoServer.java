/*
 * STAND-IN for the shop's PHP server, which can't be had here. It answers the app's three
 * /Info/*.php POST requests from the CSV files of a data folder (';'-separated, '#' starts a
 * comment line) and computes each answer from their rows:
 *   stock.csv     RAKTAR;CODE;NAME;QTY;EXPIRY(yyyy-MM-dd or empty)
 *   movement.csv  RAKTAR;TYPE;DATE(yyyy-MM-dd);NAME;VALUE
 *   sales.csv     RAKTAR;DATETIME(yyyy-MM-dd HH:mm);NET;GROSS;MARGIN   (one line per receipt)
 * Run: java stubs/server/shopserver/InfoServer.java PORT DATADIR  (it listens on 127.0.0.1 only)
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InfoServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Info server on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1 at port (0 picks a free one) and returns it. */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Info/", exchange -> answer(exchange, dataDir));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path dataDir) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        List<Map<String, String>> rows;
        if (path.equals("/Info/keszlet_leker.php")) rows = keszlet(dataDir, form);
        else if (path.equals("/Info/aruforgalom_leker.php")) rows = aruforgalom(dataDir, form);
        else if (path.equals("/Info/grafika_forg_leker.php")) rows = grafika(dataDir, form);
        else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        StringBuilder json = new StringBuilder();
        if (rows.isEmpty()) {
            json.append("{\"success\":0,\"message\":\"Nincs adat!\"}");
        } else {
            json.append("{\"success\":1,\"adatok\":[");
            for (Map<String, String> row : rows) {
                json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
                for (Map.Entry<String, String> field : row.entrySet()) {
                    json.append(json.charAt(json.length() - 1) == '{' ? "" : ",").append(quote(field.getKey()))
                            .append(':').append(quote(field.getValue()));
                }
                json.append('}');
            }
            json.append("]}");
        }
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The lines of file in dataDir whose first field is the warehouse RAKTAR. */
    private static List<String[]> read(Path dataDir, String file, Map<String, String> form) throws IOException {
        List<String[]> lines = new ArrayList<>();
        Path p = dataDir.resolve(file);
        if (!Files.exists(p)) return lines;
        for (String line : Files.readAllLines(p, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split(";", -1);
            if (f[0].trim().equals(form.get("RAKTAR"))) lines.add(f);
        }
        return lines;
    }

    private static List<Map<String, String>> keszlet(Path dataDir, Map<String, String> form) throws IOException {
        String tipus = String.valueOf(form.get("TIPUS"));
        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] f : read(dataDir, "stock.csv", form)) {
            int sign = new BigDecimal(f[3].trim()).signum();
            String expiry = f.length > 4 ? f[4].trim() : "";
            boolean match = tipus.equals("NEGATIV") ? sign < 0 : tipus.equals("POZITIV") ? sign > 0
                    : tipus.equals("NULLAS") ? sign == 0
                    : tipus.equals("SZAV") && !expiry.isEmpty() && LocalDate.parse(expiry).isBefore(LocalDate.now());
            if (!match) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("CIKK_KOD", f[1].trim());
            row.put("CIKK_NEV", f[2].trim());
            row.put("AKT_ME", f[3].trim());
            if (tipus.equals("SZAV")) row.put("SZAV_DAT", expiry);
            rows.add(row);
        }
        return rows;
    }

    /** Values of one movement type between DATUMTOL and DATUMIG (both included), summed per name. */
    private static List<Map<String, String>> aruforgalom(Path dataDir, Map<String, String> form) throws IOException {
        LocalDate from = LocalDate.parse(form.get("DATUMTOL"));
        LocalDate to = LocalDate.parse(form.get("DATUMIG"));
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (String[] f : read(dataDir, "movement.csv", form)) {
            LocalDate date = LocalDate.parse(f[2].trim());
            if (f[1].trim().equals(form.get("TIPUS")) && !date.isBefore(from) && !date.isAfter(to)) {
                sums.merge(f[3].trim(), new BigDecimal(f[4].trim()), BigDecimal::add);
            }
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("NEV", sum.getKey());
            row.put("ERTEK", sum.getValue().toPlainString());
            rows.add(row);
        }
        return rows;
    }

    /**
     * Monthly net sales (FORGALOM) or margin (ARRES) of this year, last year and the year before
     * (FORGALOM1..3, 12 rows), or hourly gross receipt total (BLOKKFORGALOM) or receipt count
     * (VEVOSZAM) of this year and last (FORGALOM1, FORGALOM2, 24 rows).
     */
    private static List<Map<String, String>> grafika(Path dataDir, Map<String, String> form) throws IOException {
        String tipus = String.valueOf(form.get("TIPUS"));
        boolean monthly = tipus.equals("FORGALOM") || tipus.equals("ARRES");
        if (!monthly && !tipus.equals("BLOKKFORGALOM") && !tipus.equals("VEVOSZAM")) return new ArrayList<>();
        int years = monthly ? 3 : 2;
        BigDecimal[][] sums = new BigDecimal[monthly ? 12 : 24][years];
        for (BigDecimal[] r : sums) java.util.Arrays.fill(r, BigDecimal.ZERO);
        int thisYear = LocalDate.now().getYear();
        boolean found = false;
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        for (String[] f : read(dataDir, "sales.csv", form)) {
            LocalDateTime time = LocalDateTime.parse(f[1].trim(), format);
            int year = thisYear - time.getYear();
            if (year < 0 || year >= years) continue;
            int row = monthly ? time.getMonthValue() - 1 : time.getHour();
            BigDecimal value = tipus.equals("FORGALOM") ? new BigDecimal(f[2].trim())
                    : tipus.equals("ARRES") ? new BigDecimal(f[4].trim())
                    : tipus.equals("BLOKKFORGALOM") ? new BigDecimal(f[3].trim()) : BigDecimal.ONE;
            sums[row][year] = sums[row][year].add(value);
            found = true;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        if (!found) return rows;
        for (BigDecimal[] r : sums) {
            Map<String, String> row = new LinkedHashMap<>();
            for (int y = 0; y < years; y++) row.put("FORGALOM" + (y + 1), r[y].toPlainString());
            rows.add(row);
        }
        return rows;
    }
}
