package ads.core;

/** Stand-in for the ad SDK's lite message-or-builder marker. */
public interface LiteMessageOrBuilder {
}
