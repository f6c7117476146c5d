// stubs/: plain stand-in for the TopOn ad SDK's ATNetworkConfirmInfo; no ad is ever shown, so it carries nothing.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
