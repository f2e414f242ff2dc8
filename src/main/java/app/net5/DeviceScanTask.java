/*
 * Collects devices on the local network in two separate steps that share no state.
 * scanLocalNetwork takes the first non-IPv6 interface address that passes two string checks and
 * cuts it after the last occurrence of a separator string. On a background thread it then sends an
 * empty UDP datagram to that prefix followed by each number from 2 to 254. readScanResults parses
 * a text file at fixed column positions into address and name pairs, appends them to results, and
 * passes the list to one of two fragments chosen through listener.
 */
package app.net5;

import android.text.TextUtils;
import android.util.Log;

import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.click2.CleanActionHandler;
import app.data.KeyValuePair;
import com.didiglobal.booster.instrument.ShadowThread;
import app.util.StringDecoder;

/**
 * 扫描局域网内的设备
 */

public class DeviceScanTask {

    /**
     * Has no members. readScanResults casts listener to CleanActionHandler, so a listener of any
     * other type throws ClassCastException inside its try, and no callback is made.
     */
    public interface ActivityTracker {

    }
    /**
     * Appended to by readScanResults and never cleared after construction, so each read adds to
     * the entries of earlier reads.
     */
    public List<KeyValuePair> results;

    /**
     * Not set here; it must be a CleanActionHandler whose kind chooses the callback and whose
     * target is the fragment that receives results.
     */
    public ActivityTracker listener;

    public DeviceScanTask() {
        results = new ArrayList<>();
        results.clear();
    }


    /**
     * 读取结果
     */
    public void readScanResults() {
        try {
            BufferedReader br = new BufferedReader(new FileReader(StringDecoder.decode("")));
            // The first line is consumed here and the loop starts on the second, so the first line
            // never becomes a result. A null first line is only logged, and the loop then ends at
            // once.
            String line = br.readLine();
            if(line == null){
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            while ((line = br.readLine()) != null) {
                line = line.trim();
                // Lines shorter than 63 characters after trimming are skipped because the
                // substrings below read up to index 63. Example: a 70-character line gives ip from
                // columns 0–16, mac from 29–31 and name from 41–62.
                if (line.length() >= 63 && !line.toUpperCase(Locale.US).contains(StringDecoder.decode(""))) {
                    String ip = line.substring(0, 17).trim();
                    // mac is logged but not stored in results.
                    String mac = line.substring(29, 32).trim();
                    String deviceName = line.substring(41, 63).trim();
                    if(deviceName.contains(StringDecoder.decode(""))) continue;
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + deviceName + StringDecoder.decode("") + ip + StringDecoder.decode("") + mac);
                    // The address is the pair's key and the device name its value.
                    KeyValuePair pair = new KeyValuePair(ip,deviceName);
                    results.add(pair);
                }
            }
            // Kind 21 delivers to WiFiSecurityMeasureFragment and every other kind to
            // WiFiSecurityScanFragment. target must be of the matching fragment type, or the cast
            // throws before delivery.
            switch (((CleanActionHandler)listener).kind){
                case 21:
                    WiFiSecurityMeasureFragment.scanDeviceResultAction
                            ((WiFiSecurityMeasureFragment)((CleanActionHandler)listener).target, results);
                    break;
                default:
                    WiFiSecurityScanFragment.appendOnlineDevices
                            ((WiFiSecurityScanFragment)((CleanActionHandler)listener).target,results);
                    break;
            }

            br.close();

        } catch (Exception e) {

        }
    }

    /**
     * 局域网中主动扫描设备
     */
    public void scanLocalNetwork() {

        List<String> ips = new ArrayList<String>();
        Map<String, String> map = new HashMap<String, String>();
        String localIpAddr = null;

        try {
            // Interfaces are scanned only until an address is accepted: break ends the inner loop,
            // and the non-null localIpAddr ends the outer one.
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (localIpAddr == null && networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (inetAddress instanceof Inet6Address)
                        continue; // ignore ipv6 addr
                    if (StringDecoder.decode("").equals(inetAddress.getHostAddress()))
                        continue;
                    localIpAddr = inetAddress.getHostAddress();
                    break;
                }// inet
            }// ni
        } catch (SocketException e) {
            // On SocketException localIpAddr keeps whatever it held, and if it is still null the
            // check below returns.
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            e.printStackTrace();
        }

        // The separator must occur in the address, because the prefix is cut just after its last
        // occurrence.
        if(TextUtils.isEmpty(localIpAddr) || !localIpAddr.contains(StringDecoder.decode(""))) {
            return;
        }
        // The prefix keeps the trailing separator, so appending a number forms a full address; for
        // "A<sep>B<sep>C" the prefix is "A<sep>B<sep>".
        String ipPrefix = localIpAddr.substring(0, localIpAddr.lastIndexOf(StringDecoder.decode(""))+1);
        final String prefix = ipPrefix;
        // The thread is started and not joined, so scanLocalNetwork returns without waiting for
        // the sends.
        ShadowThread.setThreadName(new ShadowThread(new Runnable() {
            @Override
            public void run() {
                // A zero-length packet to port 0; only its destination address changes on each
                // pass.
                DatagramPacket dp = new DatagramPacket(new byte[0], 0, 0);
                try {
                    DatagramSocket datagramSocket = new DatagramSocket();
                    // Covers host numbers 2 through 254, which is 253 sends.
                    for(int i=2;i<255;i++) {
                        dp.setAddress(InetAddress.getByName(prefix + String.valueOf(i)));//设置发送终点的ip
                        datagramSocket.send(dp);//发送
                        // After the send to 124 the socket is replaced, so the two halves of the
                        // range leave from different local sockets.
                        if(i==124){
                            datagramSocket.close();
                            datagramSocket = new DatagramSocket();
                        }
                    }
                    datagramSocket.close();
                } catch (IOException e) {
                    // An IOException from any send ends the loop, and later addresses are not
                    // tried.
                    e.printStackTrace();
                }
            }
        }, StringDecoder.decode("")), StringDecoder.decode("")).start();
    }
}
