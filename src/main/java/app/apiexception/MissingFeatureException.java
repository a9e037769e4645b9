package app.apiexception;

import app.feature.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    private final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        // Built on each call; a null feature gives "Missing null".
        return "Missing " + this.feature;
    }
}
