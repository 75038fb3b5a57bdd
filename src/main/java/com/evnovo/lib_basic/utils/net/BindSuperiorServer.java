/*
 * Posts a mobile number and token as a form to the bindSuperior endpoint and returns the response
 * body as UTF-8 text. loginByPost builds and sends the request, then passes the stream of a 200
 * response to inputStream2String, which buffers and decodes it. Any other status, or any URL or IO
 * error, yields null.
 */
package com.evnovo.lib_basic.utils.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

public class BindSuperiorServer {

    /**
     * 输入缓冲区的大小
     */
    private static int _buffer_size = 1024;

    public static String loginByPost(String mobile, String token) {
        try {
            // The endpoint path goes through serverUrl, and the address it returns is the one
            // opened.
            String str = com.evnovo.lib_net.ServerSettingKt.serverUrl("https://www.server.example/api_v2.0.3/user/bindSuperior");
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setRequestMethod("POST");
            // String.valueOf turns a null argument into the text "null", which is then encoded and
            // sent.
            str = "mobile=" + URLEncoder.encode(String.valueOf(mobile), "UTF-8") + "&token=" + URLEncoder.encode(String.valueOf(token), "UTF-8");
            Log.i("绑定测试", "loginByPost: mobile=" + mobile);
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // URL encoding leaves only ASCII characters, so the character count equals the byte
            // count written below.
            httpURLConnection.setRequestProperty("Content-Length", String.valueOf(str.length()));
            httpURLConnection.setDoOutput(true);
            httpURLConnection.getOutputStream().write(str.getBytes());
            int code = httpURLConnection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                return inputStream2String(httpURLConnection.getInputStream(), "UTF-8");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 输入流(InputStream)到字符串的转换
     *
     * @param is      输入流
     * @param charset 字符集
     */
    public static String inputStream2String(InputStream is, String charset) {
        if (is == null)
            return null;
        byte[] bt;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            bt = new byte[_buffer_size];
            int size = 0;
            // Reads chunks of up to _buffer_size bytes until the end of the stream; a 2500-byte
            // body takes three reads of 1024, 1024 and 452 bytes.
            while ((size = is.read(bt, 0, _buffer_size)) != -1)
                bos.write(bt, 0, size);
            bos.flush();
            bt = bos.toByteArray();
            // An unknown charset name throws here; the exception is swallowed, and the method
            // returns null after the stream is closed.
            return new String(bt, charset);
        } catch (Exception ex) {
        } finally {
            try {
                if (is != null)
                    is.close();
                if (bos != null)
                    bos.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

}
