// Stand-in for com.google.firebase:firebase-dynamic-links (DynamicLink), which is not served here; only the members the app calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Builds "prefix?link=<deep link>" links locally; the platform and social parameters are kept on the link too. */
public class DynamicLink {

    public static class Builder {
        private String domainUriPrefix;
        private Uri link;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;
        private SocialMetaTagParameters socialParameters;

        Builder() {
        }

        public Builder setDomainUriPrefix(String prefix) {
            domainUriPrefix = prefix;
            return this;
        }

        public Builder setLink(Uri deepLink) {
            link = deepLink;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            androidParameters = parameters;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            iosParameters = parameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            socialParameters = parameters;
            return this;
        }

        /**
         * The suffix argument is ignored and no request is made: the result is the long link, with
         * the deep link and the platform and social parameters in its query string. Firebase
         * instead asks the Dynamic Links service to shorten the link.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (domainUriPrefix == null || link == null) {
                return Tasks.forException(new IllegalArgumentException("A domain prefix and a link are required"));
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                uri.appendQueryParameter("apn", androidParameters.packageName)
                        .appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
            }
            if (iosParameters != null) {
                uri.appendQueryParameter("ibi", iosParameters.bundleId).appendQueryParameter("isi", iosParameters.appStoreId);
            }
            if (socialParameters != null) {
                if (socialParameters.title != null) uri.appendQueryParameter("st", socialParameters.title);
                if (socialParameters.imageUrl != null) uri.appendQueryParameter("si", socialParameters.imageUrl.toString());
            }
            return Tasks.forResult(new ShortDynamicLink(uri.build()));
        }
    }

    public static class AndroidParameters {
        final String packageName;
        final int minimumVersion;

        AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static class Builder {
            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int version) {
                minimumVersion = version;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static class IosParameters {
        final String bundleId;
        final String appStoreId;

        IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static class Builder {
            private final String bundleId;
            private String appStoreId = "";

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String id) {
                appStoreId = id;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }

    public static class SocialMetaTagParameters {
        final String title;
        final Uri imageUrl;

        SocialMetaTagParameters(String title, Uri imageUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
        }

        public static class Builder {
            private String title;
            private Uri imageUrl;

            public Builder setTitle(String value) {
                title = value;
                return this;
            }

            public Builder setImageUrl(Uri value) {
                imageUrl = value;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, imageUrl);
            }
        }
    }
}
