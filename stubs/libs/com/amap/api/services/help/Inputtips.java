// Stand-in for AMap search tips (com.amap.api.services), a map service that is not served: a plain stand-in answering from Android's Geocoder.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Place suggestions from android.location.Geocoder.getFromLocationName. requestInputtipsAsyn()
 * looks them up on a worker thread and answers the listener on the main thread with code 1000
 * (an empty list when nothing is found or no geocoder exists).
 */
public class Inputtips {
    /** Result code for a lookup that ran. */
    public static final int SUCCESS_CODE = 1000;
    private static final int MAX_RESULTS = 10;

    private final Context context;
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public InputtipsQuery getQuery() {
        return query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Tip> tips = requestInputtips();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // The code is always 1000, even when the lookup failed and the list is
                            // empty; AMap reports failures with other codes.
                            listener.onGetInputtips(tips, SUCCESS_CODE);
                        }
                    }
                });
            }
        }, "Inputtips").start();
    }

    /** Looks the keyword up on the calling thread. */
    public List<Tip> requestInputtips() {
        List<Tip> tips = new ArrayList<>();
        if (query == null || TextUtils.isEmpty(query.getKeyword())) {
            return tips;
        }
        String name = query.getKeyword();
        // The city is only prepended to the keyword, and cityLimit is never read, while AMap sends
        // both to its search service.
        if (!TextUtils.isEmpty(query.getCity()) && !name.contains(query.getCity())) {
            name = query.getCity() + name;
        }
        try {
            if (!Geocoder.isPresent()) {
                return tips;
            }
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(name, MAX_RESULTS);
            if (found == null) {
                return tips;
            }
            for (Address a : found) {
                Tip tip = new Tip();
                String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                String title = a.getFeatureName() != null ? a.getFeatureName() : query.getKeyword();
                String district = district(a);
                // Like AMap's tips, the address is the part after the district ("陆家嘴环路1288号").
                if (line != null && !district.isEmpty() && line.contains(district)) {
                    line = line.substring(line.indexOf(district) + district.length());
                }
                // adcode and poiID are never set, so they stay empty, unlike AMap tips, which
                // carry them.
                tip.setName(title);
                tip.setAddress(line != null ? line : "");
                tip.setDistrict(district);
                if (a.hasLatitude() && a.hasLongitude()) {
                    tip.setPostion(new LatLonPoint(a.getLatitude(), a.getLongitude()));
                }
                tips.add(tip);
            }
        } catch (Exception ignored) {
            // No geocoder service or no network: no suggestions.
        }
        return tips;
    }

    /** Province, city and district run together, e.g. "广东省深圳市南山区". */
    private static String district(Address a) {
        StringBuilder sb = new StringBuilder();
        String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
        for (String part : new String[]{a.getAdminArea(), city, a.getSubLocality()}) {
            if (!TextUtils.isEmpty(part) && sb.indexOf(part) < 0) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
