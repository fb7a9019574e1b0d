/*
 * Lets a java.net.HttpCookie, which is not Serializable itself, go through Java serialization by
 * writing its attributes one by one and building a new cookie from them when read back. A wrapper
 * made by the constructor returns the original cookie from getCookie; a deserialized one returns
 * the rebuilt copy.
 */
package com.dorvolor.rider.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SerializableHttpCookie implements Serializable {

    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * Both fields are transient, so default serialization skips them and their content travels
     * only through writeObject. After deserialization this final field stays null because no
     * constructor runs.
     */
    private transient final java.net.HttpCookie cookie;

    private transient java.net.HttpCookie clientCookie;

    public SerializableHttpCookie(java.net.HttpCookie cookie) {
        this.cookie = cookie;
    }

    /**
     * The write order must match readObject exactly, since the stream holds bare values without
     * field names; reordering either method breaks cookies already stored under this
     * serialVersionUID.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        clientCookie = new java.net.HttpCookie(name, value);
        clientCookie.setComment((String) in.readObject());
        clientCookie.setCommentURL((String) in.readObject());
        clientCookie.setDomain((String) in.readObject());
        clientCookie.setMaxAge(in.readLong());
        clientCookie.setPath((String) in.readObject());
        clientCookie.setPortlist((String) in.readObject());
        clientCookie.setVersion(in.readInt());
        clientCookie.setSecure(in.readBoolean());
        clientCookie.setDiscard(in.readBoolean());
    }

    /**
     * Prefers the rebuilt cookie, which is non-null only on a deserialized instance.
     */
    public java.net.HttpCookie getCookie() {
        java.net.HttpCookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }
}
