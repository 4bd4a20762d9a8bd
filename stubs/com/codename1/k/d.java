// Stand-in for the framework's CSVParser: separator-delimited rows with quoted fields, read from a stream.
package com.codename1.k;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class d {
    private final char separator;

    public d(char separator) {
        this.separator = separator;
    }

    /**
     * One row per line; any run of CR/LF is one break, so a final newline gives an empty last row
     * (length 0). A field that begins with '"' is quoted ("" is a quote). An empty field at the end of
     * the input is dropped.
     */
    public String[][] a(InputStream in, String enc) throws IOException {
        String text = y.a(in, enc);
        List<String[]> rows = new ArrayList<>();
        List<String> row = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        int i = 0;
        int n = text.length();
        while (i < n) {
            char c = text.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < n && text.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    field.append(c);
                }
            } else if (c == '"' && field.length() == 0) {
                quoted = true;
            } else if (c == separator) {
                row.add(field.toString());
                field.setLength(0);
            } else if (c == '\r' || c == '\n') {
                row.add(field.toString());
                field.setLength(0);
                rows.add(row.toArray(new String[0]));
                row.clear();
                while (i + 1 < n && (text.charAt(i + 1) == '\r' || text.charAt(i + 1) == '\n')) {
                    i++;
                }
            } else {
                field.append(c);
            }
            i++;
        }
        if (field.length() > 0) {
            row.add(field.toString());
        }
        rows.add(row.toArray(new String[0]));
        return rows.toArray(new String[0][]);
    }
}
