/*
 * Holds one server's ID, IP string and port. IP and port can be read back, while serverId appears
 * only in toString.
 */
package cn.jalreza.live.model;

import java.io.Serializable;

public class ServerInfoEntity implements Serializable {
    private String serverId;
    private String ip;
    /**
     * Kept as an int, so a port that was never set reads as 0.
     */
    private int port;

    public String getIp() {
        return ip;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "ServerInfoEntity [server_id=" + serverId + ", ip="
                + ip + ", port=" + port + "]";
    }

}
