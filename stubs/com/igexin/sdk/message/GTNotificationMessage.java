// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTNotificationMessage (com.getui), which the registry here
// does not serve. Push is not available here, so no such message is ever made; the app only names the type.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
