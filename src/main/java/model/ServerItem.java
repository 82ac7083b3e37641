package model;

/**
 * One server of the list: city, country code, host, port, cipher and password, and whether the
 * grid shows it selected.
 */
public final class ServerItem {
    public String city;
    public String code;
    public String http;
    public int port;
    public String pType;
    public String pwd;
    public boolean selected;

    public ServerItem(String city, String code, String http, int port, String pType, String pwd, boolean selected) {
        this.city = city;
        this.code = code;
        this.http = http;
        this.port = port;
        this.pType = pType;
        this.pwd = pwd;
        this.selected = selected;
    }

    /**
     * Each set bit of mask (1 city, 2 code, 4 http, 8 port, 16 pType, 32 pwd, 64 selected) takes
     * that argument's default: "", 0 or false.
     */
    public ServerItem(String city, String code, String http, int port, String pType, String pwd, boolean selected, int mask) {
        this((mask & 1) != 0 ? "" : city, (mask & 2) != 0 ? "" : code, (mask & 4) != 0 ? "" : http,
                (mask & 8) != 0 ? 0 : port, (mask & 16) != 0 ? "" : pType, (mask & 32) != 0 ? "" : pwd,
                (mask & 64) == 0 && selected);
    }
}
