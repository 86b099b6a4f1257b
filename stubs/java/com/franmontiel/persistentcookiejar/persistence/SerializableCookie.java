/*
 * Stand-in for PersistentCookieJar's
 * com.franmontiel.persistentcookiejar.persistence.SerializableCookie (not served by any registry
 * here), written for this app with only the members it calls.
 * encode turns an okhttp3.Cookie into a string of hex digits (so it can be stored and joined with
 * separators such as '|'); decode turns such a string back into the same cookie, or null when the
 * string is not one.
 */
package com.franmontiel.persistentcookiejar.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import okhttp3.Cookie;

public class SerializableCookie {

    private static final int VERSION = 1;
    private static final long NON_VALID_EXPIRES_AT = -1L;

    public String encode(Cookie cookie) {
        if (cookie == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // The cookie is written as version-tagged DataOutputStream fields in this stub, while
            // PersistentCookieJar hex-encodes Java object serialization of a Serializable cookie.
            // A string saved by one of them therefore does not decode in the other and gives null
            // here.
            out.writeInt(VERSION);
            out.writeUTF(cookie.name());
            out.writeUTF(cookie.value());
            out.writeLong(cookie.persistent() ? cookie.expiresAt() : NON_VALID_EXPIRES_AT);
            out.writeUTF(cookie.domain());
            out.writeUTF(cookie.path());
            out.writeBoolean(cookie.secure());
            out.writeBoolean(cookie.httpOnly());
            out.writeBoolean(cookie.hostOnly());
            out.flush();
            return toHex(bytes.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    public Cookie decode(String encodedCookie) {
        if (encodedCookie == null) {
            return null;
        }
        try {
            byte[] data = fromHex(encodedCookie);
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            if (in.readInt() != VERSION) {
                return null;
            }
            Cookie.Builder builder = new Cookie.Builder();
            builder.name(in.readUTF());
            builder.value(in.readUTF());
            long expiresAt = in.readLong();
            if (expiresAt != NON_VALID_EXPIRES_AT) {
                builder.expiresAt(expiresAt);
            }
            String domain = in.readUTF();
            builder.path(in.readUTF());
            if (in.readBoolean()) {
                builder.secure();
            }
            if (in.readBoolean()) {
                builder.httpOnly();
            }
            if (in.readBoolean()) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            return builder.build();
        } catch (IOException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int v = b & 0xFF;
            if (v < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String hex) {
        int len = hex.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("odd length");
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int hi = Character.digit(hex.charAt(i), 16);
            int lo = Character.digit(hex.charAt(i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex");
            }
            data[i / 2] = (byte) ((hi << 4) + lo);
        }
        return data;
    }
}
