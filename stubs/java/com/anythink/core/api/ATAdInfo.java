// stubs/: plain stand-in for the TopOn ad SDK's ATAdInfo; no ad is ever shown, so it carries nothing.
package com.anythink.core.api;

public class ATAdInfo {
}
