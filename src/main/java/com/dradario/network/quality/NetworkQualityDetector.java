/*
 * Contract for measuring IM server quality. startDetection takes a server list, results are read
 * through the getters and checks, and NetworkQualityListener receives refresh requests and
 * better-server notices.
 */
package com.dradario.network.quality;

import com.dradario.network.entity.IMServerListEntity;
import com.dradario.network.entity.IMServerListEntity.IMServerEndpoint;

/**
 * 网络质量检测器
 */
public interface NetworkQualityDetector {

    void setDetectionListener(NetworkQualityListener listener);

    void startDetection(IMServerListEntity serverList);

    /**
     * Counterpart of startDetection.
     */
    void stopDetection();

    ServerQualityData getBestAvailableQualityData();

    IMServerEndpoint getBestAvailableServer();

    boolean hasAvailableResults();

    IMServerEndpoint checkForBetterServer();

    boolean shouldRefreshIMServerList();

    boolean shouldRefreshNavigationNodes();

    /**
     * 检测结果回调（主线程）
     */
    interface NetworkQualityListener {
        void onNeedRefreshIMServerList();

        void onNeedRefreshNavigationNodes();

        void onBetterServerFound(IMServerEndpoint server);
    }
}
