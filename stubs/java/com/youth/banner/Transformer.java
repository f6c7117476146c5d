// stubs/: stand-in for the youth banner's page animations; Default leaves pages unmoved.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final ViewPager.PageTransformer Default = (page, position) -> { };
}
