/*
 * Holds the one socket used to talk to the server, with reusable send and read buffers.
 * writeRequest connects on demand to the host and port taken from the app's ad config and writes
 * one framed packet; readByte then reads the one-byte reply. Each method locks on the connection
 * while it uses the socket and buffers.
 */
package app.net3;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.loader.SessionManager;

/**
 * Socket连接对象
 */
public final class SocketConnection {
    public static SocketConnection instance;

    public String host;
    public int port;
    public Socket socket;
    /**
     * Grown only when a packet does not fit, so it may be longer than the packet being sent.
     */
    public byte[] sendBuffer = null;
    public byte[] readBuffer = new byte[1];

    /**
     * Blocks until a byte arrives or the 60-second timeout expires; end of stream becomes a
     * SocketException so callers treat it as a broken connection. The byte is sign-extended, so
     * values above 0x7F come back negative.
     */
    public static int readByte(SocketConnection connection) throws IOException {
        synchronized (connection) {
            if (connection.socket.getInputStream().read(connection.readBuffer, 0, 1) == -1) {
                throw new SocketException("Socket.InputStream read length = -1!");
            }
            final byte data = connection.readBuffer[0];
            connection.readBuffer[0] = 0x00;
            return data;
        }
    }

    public static void writeRequest(SocketConnection connection, Request2 request) throws IOException {
        synchronized (connection) {
            boolean connected = connection.socket != null && connection.socket.isConnected() && !connection.socket.isClosed();
            if (!connected) {
                synchronized (connection) {
                    // A null socket is replaced with a new one that has a 60-second read timeout;
                    // host and port then come from the overseas or domestic config entries, and no
                    // connect is attempted if no config loads.
                    if (connection.socket == null) {
                        connection.socket = new Socket();
                        connection.socket.setSoTimeout(60 * 1000);
                    }
                    AdConfig adConfig = AdConfigManager.getInstance(SessionManager.getInstance().context).loadConfig(SessionManager.getInstance().getAppId());
                    if (adConfig != null) {
                        connection.host = SessionManager.getInstance().isOverseasArea() ? adConfig.overseasSocketHost : adConfig.socketHost;
                        connection.port = SessionManager.getInstance().isOverseasArea() ? adConfig.overseasSocketPort : adConfig.socketPort;

                        final SocketAddress socketAddress = new InetSocketAddress(connection.host, connection.port);
                        connection.socket.connect(socketAddress, 30 * 1000);
                    }
                }
            }

            final byte[] payload = request.getPayload();
            if (payload == null || payload.length == 0) {
                // Nothing to send: fail now instead of waiting for a reply that cannot come.
                throw new IOException("Empty payload, nothing sent");
            }

            final int payloadLength = payload.length;
            // The packet is two fixed header bytes, one command byte, a four-byte big-endian
            // payload length, then the payload; a 300-byte payload gives 307 bytes with length
            // bytes 0x00 0x00 0x01 0x2C.
            final int dataPacketLength = 2 + 1 + 4 + payloadLength;
            if (connection.sendBuffer == null || connection.sendBuffer.length < dataPacketLength) {
                connection.sendBuffer = new byte[dataPacketLength];
            }

            connection.sendBuffer[0] = (byte) (0x00);
            connection.sendBuffer[1] = (byte) (0x03);
            // Only the low eight bits of the command are sent.
            connection.sendBuffer[2] = (byte) request.getCommand();
            connection.sendBuffer[3] = (byte) ((payloadLength >>> 24) & 0xFF);
            connection.sendBuffer[4] = (byte) ((payloadLength >>> 16) & 0xFF);
            connection.sendBuffer[5] = (byte) ((payloadLength >>> 8) & 0xFF);
            connection.sendBuffer[6] = (byte) ((payloadLength >>> 0) & 0xFF);

            System.arraycopy(payload, 0, connection.sendBuffer, 7, payload.length);

            final OutputStream outputStream = connection.socket.getOutputStream();
            outputStream.write(connection.sendBuffer, 0, dataPacketLength);
            outputStream.flush();
        }
    }
}
