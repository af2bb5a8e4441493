/*
 * Sends packets to up to six cache handlers, choosing one by each packet's action and role bytes
 * and by whether that handler's feature flag is on. The constructor sets up the source registry
 * and creates a source and a handler only for each enabled flag, giving them all the same event
 * queue. dispatch routes a whole batch by its first packet and process caches one packet.
 * collectCached returns the first non-empty cached list in a fixed order, and hasPending asks each
 * handler about its source's current position. A disabled handler stays null, so every use is
 * guarded by its flag.
 */
package app.router;

import registry.SourceRegistry;

import cache.FifthCacheHandler;
import cache.FirstCacheHandler;
import cache.FourthCacheHandler;
import cache.SecondCacheHandler;
import cache.SixthCacheHandler;
import cache.ThirdCacheHandler;

import config.ChannelIds;
import config.FeatureFlags;

import stats.StatsRecorder;

import packet.Packet;

import source.DataSource;

import java.util.List;
import java.util.Queue;

public class PacketRouter implements PacketHandler {

    /**
     * Handlers are null unless their flag was enabled at construction; the methods below rely on
     * the flag check to avoid touching a null handler.
     */
    public FirstCacheHandler firstHandler;
    public SecondCacheHandler secondHandler;
    public ThirdCacheHandler thirdHandler;
    public FourthCacheHandler fourthHandler;
    public FifthCacheHandler fifthHandler;
    public SixthCacheHandler sixthHandler;

    public DataSource firstSource;
    public DataSource secondSource;
    /**
     * The third, second and fourth sources all come from getCommonSource, while the first, fifth
     * and sixth each have their own getter.
     */
    public DataSource thirdSource;
    public DataSource fourthSource;
    public DataSource fifthSource;
    public DataSource sixthSource;

    public PacketRouter(Queue<String> eventQueue) {
        // The registry is initialised before any source is requested from it, including when every
        // flag is off.
        SourceRegistry.getInstance().init();

        if (FeatureFlags.isFirstEnabled()) {
            firstSource = SourceRegistry.getInstance().getFirstSource();
            firstHandler = new FirstCacheHandler(firstSource, eventQueue);
        }

        if (FeatureFlags.isThirdEnabled()) {
            thirdSource = SourceRegistry.getInstance().getCommonSource();
            thirdHandler = new ThirdCacheHandler(thirdSource, eventQueue);
        }

        if (FeatureFlags.isSecondEnabled()) {
            secondSource = SourceRegistry.getInstance().getCommonSource();
            secondHandler = new SecondCacheHandler(secondSource, eventQueue);
        }

        if (FeatureFlags.isFourthEnabled()) {
            fourthSource = SourceRegistry.getInstance().getCommonSource();
            fourthHandler = new FourthCacheHandler(fourthSource, eventQueue);
        }

        if (FeatureFlags.isFifthEnabled()) {
            fifthSource = SourceRegistry.getInstance().getFifthSource();
            fifthHandler = new FifthCacheHandler(fifthSource, eventQueue);
        }

        if (FeatureFlags.isSixthEnabled()) {
            sixthSource = SourceRegistry.getInstance().getSixthSource();
            sixthHandler = new SixthCacheHandler(sixthSource, eventQueue);
        }
    }

    @Override
    public void dispatch(int streamId, List<Packet> batch) {
        // A null or empty batch, or one whose first entry is null, is dropped without error.
        if (batch == null || batch.size() == 0 || batch.get(0) == null) {
            return;
        }

        // The first packet's action and role decide which handler gets the batch
        Packet header = batch.get(0);
        byte role = header.getRole();
        byte action = header.getAction();

        // The six (action, role) pairs are all different, so at most one branch runs. For example,
        // action 1 with role 2 goes only to the fourth handler. A pair with no match, or a match
        // whose flag is off, drops the batch silently.
        if (action == 0 && role == 1 && FeatureFlags.isFirstEnabled()) {
            firstHandler.handle(streamId, batch);
        } else if (action == 3 && role == 2 && FeatureFlags.isThirdEnabled()) {
            thirdHandler.handle(streamId, batch);
        } else if (action == 0 && role == 2 && FeatureFlags.isSecondEnabled()) {
            secondHandler.handle(streamId, batch);
        } else if (action == 1 && role == 2 && FeatureFlags.isFourthEnabled()) {
            fourthHandler.handle(streamId, batch);
        } else if (action == 1 && role == 3 && FeatureFlags.isFifthEnabled()) {
            fifthHandler.handle(streamId, batch);
        } else if (action == 2 && role == 3 && FeatureFlags.isSixthEnabled()) {
            sixthHandler.handle(streamId, batch);
        }
    }

    @Override
    public List<Packet> collectCached(int streamId, int minFrame, List<String> optionalTags) {
        List<Packet> result;

        // First source
        if (FeatureFlags.isFirstEnabled() && firstHandler.hasCached(streamId, minFrame)) {
            result = firstHandler.getCached(streamId, minFrame);
            if (result != null && result.size() != 0) {
                // A hit is counted once on that source's channel. Hits from the third and sixth
                // handlers return without recording a count.
                StatsRecorder.record(ChannelIds.instance.getFirstChannel(), 1);
                return result;
            }
        }

        // Third source
        if (FeatureFlags.isThirdEnabled() && thirdHandler.hasCached(streamId, minFrame)) {
            result = thirdHandler.getCached(streamId, minFrame);
            if (result != null && result.size() != 0) {
                return result;
            }
        }

        // Second source
        if (FeatureFlags.isSecondEnabled() && secondHandler.hasCached(streamId, minFrame)) {
            result = secondHandler.getCached(streamId, minFrame);
            if (result != null && result.size() != 0) {
                StatsRecorder.record(ChannelIds.instance.getSecondChannel(), 1);
                return result;
            }
        }

        // Fourth source
        if (FeatureFlags.isFourthEnabled() && fourthHandler.hasCached(streamId, minFrame)) {
            result = fourthHandler.getCached(streamId, minFrame);
            if (result != null && result.size() != 0) {
                StatsRecorder.record(ChannelIds.instance.getFourthChannel(), 1);
                return result;
            }
        }

        // Fifth source
        if (FeatureFlags.isFifthEnabled() && fifthHandler.hasCached(streamId, minFrame)) {
            result = fifthHandler.getCached(streamId, minFrame);
            if (result != null && result.size() != 0) {
                StatsRecorder.record(ChannelIds.instance.getFifthChannel(), 1);
                return result;
            }
        }

        // Sixth source
        if (FeatureFlags.isSixthEnabled() && sixthHandler.hasCached(streamId, minFrame)) {
            result = sixthHandler.getCached(streamId, minFrame);
            if (result != null && result.size() != 0) {
                return result;
            }
        }

        // Null, not an empty list, is returned when no enabled handler has packets for the stream
        // and frame.
        return null;
    }

    @Override
    public void process(Packet packet, int streamId) {
        // Any exception, including a NullPointerException for a null packet or one thrown by a
        // handler's cache, is printed and swallowed, so the caller's loop keeps running.
        try {
            byte action = packet.getAction();
            byte role = packet.getRole();

            // Uses the same (action, role) table as dispatch, so a packet is cached by the handler
            // that would receive a batch starting with it.
            if (action == 0 && role == 1 && FeatureFlags.isFirstEnabled()) {
                firstHandler.cache(packet);
            } else if (action == 3 && role == 2 && FeatureFlags.isThirdEnabled()) {
                thirdHandler.cache(packet);
            } else if (action == 0 && role == 2 && FeatureFlags.isSecondEnabled()) {
                secondHandler.cache(packet);
            } else if (action == 1 && role == 2 && FeatureFlags.isFourthEnabled()) {
                fourthHandler.cache(packet);
            } else if (action == 1 && role == 3 && FeatureFlags.isFifthEnabled()) {
                fifthHandler.cache(packet);
            } else if (action == 2 && role == 3 && FeatureFlags.isSixthEnabled()) {
                sixthHandler.cache(packet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasPending(int streamId, boolean strictMode) {
        // Unlike collectCached, this also null-checks the handler and source before use. Each
        // handler is queried with its own source's getPosition as the minimum frame, and the first
        // true answer ends the scan.
        if (FeatureFlags.isFirstEnabled() && firstHandler != null && firstSource != null) {
            if (firstHandler.hasCached(streamId, firstSource.getPosition())) {
                return true;
            }
        }

        if (FeatureFlags.isThirdEnabled() && thirdHandler != null && thirdSource != null) {
            if (thirdHandler.hasCached(streamId, thirdSource.getPosition())) {
                return true;
            }
        }

        if (FeatureFlags.isSecondEnabled() && secondHandler != null && secondSource != null) {
            if (secondHandler.hasCached(streamId, secondSource.getPosition())) {
                return true;
            }
        }

        if (FeatureFlags.isFourthEnabled() && fourthHandler != null && fourthSource != null) {
            if (fourthHandler.hasCached(streamId, fourthSource.getPosition())) {
                return true;
            }
        }

        if (FeatureFlags.isFifthEnabled() && fifthHandler != null && fifthSource != null) {
            if (fifthHandler.hasCached(streamId, fifthSource.getPosition())) {
                return true;
            }
        }

        if (FeatureFlags.isSixthEnabled() && sixthHandler != null && sixthSource != null) {
            if (sixthHandler.hasCached(streamId, sixthSource.getPosition())) {
                return true;
            }
        }

        // False also results when every flag is off, since no handler was ever created.
        return false;
    }
}
