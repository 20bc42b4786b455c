/*
 * Plain serializable holder of four ad strategy lists, one per reader ad kind, where each entry
 * gives a chapter range from start_num to end_num plus numbers specific to its kind. The outer
 * class has getters and setters, while the four nested beans expose getters only. Every getter
 * returns the stored list or value as is, so a list that was never set comes back null and an
 * unset int comes back 0.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Which chapters show which reader ad, per ad kind.
 */
public class AdPositionStratMd implements Serializable {
    /**
     * The lists keep the order they were given in; nothing here sorts them or checks that their
     * ranges do not overlap.
     */
    private List<ReaderChayeBean> reader_chaye;
    private List<ReaderZhangweiBean> reader_zhangwei;
    private List<ReaderRewardvideoBean> reader_rewardvideo;
    private List<ReaderBannerBean> reader_banner;

    public List<ReaderChayeBean> getReader_chaye() {
        return reader_chaye;
    }

    public void setReader_chaye(List<ReaderChayeBean> reader_chaye) {
        this.reader_chaye = reader_chaye;
    }

    public List<ReaderZhangweiBean> getReader_zhangwei() {
        return reader_zhangwei;
    }

    public void setReader_zhangwei(List<ReaderZhangweiBean> reader_zhangwei) {
        this.reader_zhangwei = reader_zhangwei;
    }

    public List<ReaderRewardvideoBean> getReader_rewardvideo() {
        return reader_rewardvideo;
    }

    public void setReader_rewardvideo(List<ReaderRewardvideoBean> reader_rewardvideo) {
        this.reader_rewardvideo = reader_rewardvideo;
    }

    public List<ReaderBannerBean> getReader_banner() {
        return reader_banner;
    }

    public void setReader_banner(List<ReaderBannerBean> reader_banner) {
        this.reader_banner = reader_banner;
    }

    /**
     * The nested beans have private fields, no setters and no constructor that takes values, so
     * only reflection-based code such as a JSON mapper or Java deserialization can fill them; a
     * bean built by hand holds all zeros.
     */
    public static class ReaderChayeBean implements Serializable {
        private int strategyType;
        private int start_num;
        private int end_num;
        private int duration;

        public int getStrategyType() {
            return strategyType;
        }

        public int getStart_num() {
            return start_num;
        }

        public int getEnd_num() {
            return end_num;
        }

        public int getDuration() {
            return duration;
        }
    }

    public static class ReaderZhangweiBean implements Serializable {
        private int start_num;
        private int end_num;

        public int getStart_num() {
            return start_num;
        }

        public int getEnd_num() {
            return end_num;
        }
    }

    /**
     * free_time is the only extra number of this kind, and nothing here checks that start_num is
     * not above end_num.
     */
    public static class ReaderRewardvideoBean implements Serializable {
        private int start_num;
        private int end_num;
        private int free_time;

        public int getStart_num() {
            return start_num;
        }

        public int getEnd_num() {
            return end_num;
        }

        public int getFree_time() {
            return free_time;
        }
    }

    public static class ReaderBannerBean implements Serializable {
        private int strategyType;
        private int start_num;
        private int end_num;
        private int duration;

        public int getStrategyType() {
            return strategyType;
        }

        public int getStart_num() {
            return start_num;
        }

        public int getEnd_num() {
            return end_num;
        }

        public int getDuration() {
            return duration;
        }
    }
}
