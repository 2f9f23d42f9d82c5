/*
 * Sends the form fields to a server script and reads its answer as one JSON object. Any failure,
 * a server that does not answer or a reply that is not JSON, gives null.
 */
package com.example.android.actionbarcompat.styled;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class JSONParser {

    /**
     * Form-encodes params into the request body and sends it with the given method. For example,
     * NEV "a b" and X "1" give "NEV=a+b&X=1". The whole reply is then parsed as one JSON object.
     * Any exception along the way gives null, which MainActivity treats as a connection failure.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder body = new StringBuilder();
            for (NameValuePair param : params) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // Connecting may take up to 10 s and each read up to 30 s before a
            // SocketTimeoutException, which also ends in null.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(method);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            // HttpURLConnection throws an IOException here for an error status such as 404, so a
            // server error also gives null.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
            in.close();
            conn.disconnect();
            // A reply that is not a JSON object throws JSONException.
            return new JSONObject(buffer.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
