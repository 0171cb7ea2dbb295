// Stand-in for brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char peek(int offset) { return string.charAt(cursor + offset); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public void skipWhitespace() { while (canRead() && Character.isWhitespace(peek())) skip(); }
    public static boolean isAllowedInUnquotedString(char c) { return ("" + c).matches("[\\w.+-]"); }
    CommandSyntaxException error(String m) { return new SimpleCommandExceptionType(new LiteralMessage(m)).createWithContext(this); }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && "0123456789-.".indexOf(peek()) >= 0) skip();
        String n = string.substring(start, cursor);
        try {
            return Integer.parseInt(n);
        } catch (NumberFormatException e) {
            // The cursor stays after the bad number; brigadier moves it back to the number's start
            // before throwing.
            throw error(n.isEmpty() ? "Expected integer" : "Invalid integer '" + n + "'");
        }
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) skip();
        return string.substring(start, cursor);
    }

    public String readQuotedString() throws CommandSyntaxException {
        // No opening quote is checked and empty input throws an index exception; brigadier returns
        // "" or a syntax error.
        char q = read();
        StringBuilder b = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == q) return b.toString();
            b.append(c == '\\' && canRead() ? read() : c);
        }
        throw error("Unclosed quoted string");
    }

    public String readString() throws CommandSyntaxException {
        return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
    }

    public boolean readBoolean() throws CommandSyntaxException {
        String v = readString();
        if (v.equals("true") || v.equals("false")) return v.equals("true");
        // Brigadier also moves the cursor back here.
        throw error(v.isEmpty() ? "Expected bool" : "Invalid bool, expected true or false but found '" + v + "'");
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) throw error("Expected '" + c + "'");
        skip();
    }
}
