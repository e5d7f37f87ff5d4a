// Stand-in for com.google.android.gms.wallet.button.ButtonOptions (play-services-wallet is not
// served by the registry). The stand-in PayButton draws nothing from these options, so the builder
// keeps none of them.
package com.google.android.gms.wallet.button;

public class ButtonOptions {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setCornerRadius(int cornerRadius) {
            return this;
        }

        public Builder setButtonType(int buttonType) {
            return this;
        }

        public Builder setButtonTheme(int buttonTheme) {
            return this;
        }

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            return this;
        }

        public ButtonOptions build() {
            return new ButtonOptions();
        }
    }
}
