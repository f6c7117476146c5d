// stubs/: plain stand-in for the TopOn ad SDK's ATSplashAdExtraInfo; no ad is ever shown.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
