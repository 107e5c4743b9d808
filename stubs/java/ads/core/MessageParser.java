package ads.core;

/** Stand-in for the ad SDK's lite message parser (nothing is parsed here). */
public interface MessageParser<M> {
}
