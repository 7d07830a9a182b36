package content;

import hashutil.HashUtils;

import app.wallet.ui.d0_2;

/**
 * Single required string wrapper; equality and hash are those of featureText alone.
 */
public final class ProductFeature {
    public final String featureText;

    public ProductFeature(String featureText) {
        d0_2.m(featureText, "featureText");
        this.featureText = featureText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProductFeature) && d0_2.h(this.featureText, ((ProductFeature) obj).featureText);
    }

    @Override
    public final int hashCode() {
        return this.featureText.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.appendStringAndBuild(new StringBuilder("ProductFeature(featureText="), this.featureText, ")");
    }
}
