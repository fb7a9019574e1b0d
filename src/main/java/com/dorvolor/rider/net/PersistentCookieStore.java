/*
 * Keeps cookies in a host-keyed in-memory map that mirrors a SharedPreferences file, so that
 * cookies can be looked up without reading storage. The constructor loads every preference entry
 * into the map. After that, add and remove change the map first and then queue the same change
 * with apply(), which writes in the background. All public methods are synchronized on the store,
 * so the map is only touched by one thread at a time.
 */
package com.dorvolor.rider.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A java.net.CookieStore kept in SharedPreferences, so the login session survives a restart. Each
 * cookie is one preference: the key is "host|name|domain|path", the value the cookie written
 * through SerializableHttpCookie and Base64-encoded. Expired cookies are dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    /**
     * Every entry in this preferences file is treated as a cookie when the store is built.
     */
    private static final String PREFS_NAME = "cookie_store";
    private static final String SEPARATOR = "|";

    private final SharedPreferences preferences;
    /** host -> (cookie key -> cookie) */
    private final Map<String, Map<String, HttpCookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            HttpCookie cookie = decode(String.valueOf(entry.getValue()));
            // The host is the text before the first separator, so the key "h|sid|null|/" loads
            // under host "h".
            int split = entry.getKey().indexOf(SEPARATOR);
            // Entries that cannot be decoded, or whose key has no separator, are not loaded into
            // the map.
            if (cookie == null || split < 0) {
                continue;
            }
            String host = entry.getKey().substring(0, split);
            hostCookies(host).put(entry.getKey(), cookie);
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        String host = uri.getHost();
        // Because the key includes the name, domain and path, a cookie with the same three values
        // replaces the stored one in both the map and the preferences; a null domain becomes the
        // text "null".
        String key = host + SEPARATOR + cookie.getName() + SEPARATOR + cookie.getDomain() + SEPARATOR + cookie.getPath();
        // A cookie that arrives already expired is the server deleting it.
        if (cookie.hasExpired()) {
            hostCookies(host).remove(key);
            preferences.edit().remove(key).apply();
            return;
        }
        // The map is updated at once, while apply() writes the preference later, so get sees the
        // new cookie straight away.
        hostCookies(host).put(key, cookie);
        preferences.edit().putString(key, encode(cookie)).apply();
    }

    /**
     * The cookies stored for the URI's host, plus domain cookies whose domain covers that host.
     * The CookieManager filters them by path and scheme.
     */
    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        String host = uri.getHost();
        List<HttpCookie> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, HttpCookie>> hostEntry : cookies.entrySet()) {
            Iterator<Map.Entry<String, HttpCookie>> it = hostEntry.getValue().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, HttpCookie> entry = it.next();
                HttpCookie cookie = entry.getValue();
                // Expired cookies found here are deleted from the map and the preferences; the
                // iterator's remove avoids a ConcurrentModificationException during the loop.
                if (cookie.hasExpired()) {
                    it.remove();
                    preferences.edit().remove(entry.getKey()).apply();
                } else if (hostEntry.getKey().equals(host)
                        || (cookie.getDomain() != null && HttpCookie.domainMatches(cookie.getDomain(), host))) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        for (Map<String, HttpCookie> hostCookies : cookies.values()) {
            for (HttpCookie cookie : hostCookies.values()) {
                // Expired cookies are left out of the result but stay stored until get or add
                // removes them.
                if (!cookie.hasExpired()) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (String host : cookies.keySet()) {
            try {
                // Only the host is kept, so every URI uses the http scheme whatever scheme the
                // cookie came from.
                result.add(new URI("http", host, null, null));
            } catch (URISyntaxException e) {
                // A host that cannot form a URI is left out of the list.
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // Only the URI's host map is searched, and the first cookie that is equal by
        // HttpCookie.equals is removed.
        Map<String, HttpCookie> hostCookies = cookies.get(uri.getHost());
        if (hostCookies == null) {
            return false;
        }
        Iterator<Map.Entry<String, HttpCookie>> it = hostCookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, HttpCookie> entry = it.next();
            if (entry.getValue().equals(cookie)) {
                it.remove();
                preferences.edit().remove(entry.getKey()).apply();
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean removeAll() {
        // This is true when any host entry exists, even one whose map is empty.
        boolean hadCookies = !cookies.isEmpty();
        cookies.clear();
        // This clears the whole cookie_store file, not only the keys that were loaded.
        preferences.edit().clear().apply();
        return hadCookies;
    }

    /**
     * This creates the host map on first use; add calls it for an expired cookie too, which can
     * leave an empty map.
     */
    private Map<String, HttpCookie> hostCookies(String host) {
        Map<String, HttpCookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            cookies.put(host, hostCookies);
        }
        return hostCookies;
    }

    private static String encode(HttpCookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The cookie is wrapped in SerializableHttpCookie because java.net.HttpCookie does not
            // implement Serializable.
            out.writeObject(new SerializableHttpCookie(cookie));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // NO_WRAP gives a single line with no newlines, and decode reads it with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * null for a value that cannot be read back, for example one written by an older format.
     */
    private static HttpCookie decode(String value) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            return ((SerializableHttpCookie) in.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }
}
