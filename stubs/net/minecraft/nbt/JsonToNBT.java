// Stand-in for Minecraft's JsonToNBT: parses SNBT text into tags.
package net.minecraft.nbt;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

public class JsonToNBT {
    private final StringReader r;

    public JsonToNBT(StringReader reader) { r = reader; }

    public static CompoundNBT func_180713_a(String text) throws CommandSyntaxException {
        JsonToNBT p = new JsonToNBT(new StringReader(text));
        CompoundNBT c = p.func_193593_f();
        p.r.skipWhitespace();
        if (p.r.canRead()) throw p.error("Unexpected trailing data");
        return c;
    }

    private CommandSyntaxException error(String m) { return new SimpleCommandExceptionType(new LiteralMessage(m)).createWithContext(r); }

    private boolean comma() {
        r.skipWhitespace();
        boolean c = r.canRead() && r.peek() == ',';
        if (c) r.skip();
        r.skipWhitespace();
        return c;
    }

    public CompoundNBT func_193593_f() throws CommandSyntaxException {
        CompoundNBT c = new CompoundNBT();
        r.skipWhitespace();
        r.expect('{');
        r.skipWhitespace();
        while (r.canRead() && r.peek() != '}') {
            String k = r.readString();
            if (k.isEmpty()) throw error("Expected key");
            r.skipWhitespace();
            r.expect(':');
            c.func_218657_a(k, value());
            if (!comma()) break;
        }
        r.expect('}');
        return c;
    }

    private INBT value() throws CommandSyntaxException {
        r.skipWhitespace();
        if (!r.canRead()) throw error("Expected value");
        char c = r.peek();
        if (c == '{') return func_193593_f();
        if (c == '[') return list();
        if (c == '"' || c == '\'') return new StringNBT(r.readQuotedString());
        String s = r.readUnquotedString();
        if (s.isEmpty()) throw error("Expected value");
        String n = s.substring(0, s.length() - 1), d = "(?i)[-+]?(\\d+\\.?|\\d*\\.\\d+)(e[-+]?\\d+)?";
        try {
            // Digits may start with 0 here; Minecraft's number patterns reject leading zeros, so
            // 007b stays a string there.
            if (s.matches("(?i)[-+]?\\d+b")) return new NumberNBT(1, Byte.parseByte(n));
            if (s.matches("(?i)[-+]?\\d+s")) return new NumberNBT(2, Short.parseShort(n));
            if (s.matches("(?i)[-+]?\\d+l")) return new NumberNBT(4, Long.parseLong(n));
            if (s.matches("[-+]?\\d+")) return new NumberNBT(3, Integer.parseInt(s));
            if (s.matches(d + "f")) return new NumberNBT(5, Float.parseFloat(s));
            if (s.matches(d + "d") || s.matches(d) && s.contains(".")) return new NumberNBT(6, Double.parseDouble(s));
        } catch (NumberFormatException e) {
        }
        // Case-sensitive, unlike Minecraft, which also reads TRUE or False as bytes.
        return s.equals("true") || s.equals("false") ? new NumberNBT(1, (byte) (s.equals("true") ? 1 : 0)) : new StringNBT(s);
    }

    private INBT list() throws CommandSyntaxException {
        r.skip();
        int array = r.canRead(2) && r.peek(1) == ';' ? "BIL".indexOf(r.peek()) : -1;
        if (array >= 0) r.setCursor(r.getCursor() + 2);
        ListNBT l = new ListNBT();
        r.skipWhitespace();
        while (r.canRead() && r.peek() != ']') {
            int start = r.getCursor();
            INBT v = value();
            int want = array >= 0 ? new int[] {1, 3, 4}[array] : l.isEmpty() ? v.func_74732_a() : l.func_230528_d__();
            if (v.func_74732_a() != want) {
                r.setCursor(start);
                throw error("Mixed or wrong element types");
            }
            l.add(v);
            if (!comma()) break;
        }
        r.expect(']');
        return array < 0 ? l : new ArrayNBT(new int[] {7, 11, 12}[array], l.stream().mapToLong(v -> ((NumberNBT) v).value().longValue()).toArray());
    }
}
