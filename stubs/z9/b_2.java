/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a column: name a, type b, composite key columns c, primary key d, not null e,
 * autoincrement f.
 */
package z9;

public final class b_2 {
    public final String a;
    public final String b;
    public final String[] c;
    public final boolean d;
    public final boolean e;
    public final boolean f;

    public b_2(String name, String type, String[] keyColumns, boolean primaryKey, boolean notNull, boolean autoIncrement) {
        this.a = name;
        this.b = type;
        this.c = keyColumns;
        this.d = primaryKey;
        this.e = notNull;
        this.f = autoIncrement;
    }
}
