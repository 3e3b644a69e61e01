/*
 * Fetches a group's activity configuration as JSON from the path in Api.groupActiveConfiguration,
 * sending no parameters. The reply maps onto Result, which holds a daily limit plus two lists. The
 * levels list gives each level a minimum score and an alias. The actions list gives each action
 * type a score. No method here calculates a score or chooses a level.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class GroupActiveConfigurationApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return Api.groupActiveConfiguration;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    /**
     * Plain holder whose lists are kept by reference: each getter returns the same list object its
     * setter received, and both lists stay null until they are set.
     */
    public static class Result {
        private int id;
        private int gid;
        private int dailyLimit;
        private List<LevelsDTO> levels;
        private List<ActionsDTO> actions;

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setLevels(List<LevelsDTO> levels) {
            this.levels = levels;
        }

        public int getId() {
            return id;
        }

        public void setDailyLimit(int dailyLimit) {
            this.dailyLimit = dailyLimit;
        }

        public int getGid() {
            return gid;
        }

        public List<LevelsDTO> getLevels() {
            return levels;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDailyLimit() {
            return dailyLimit;
        }

        public void setActions(List<ActionsDTO> actions) {
            this.actions = actions;
        }

        public List<ActionsDTO> getActions() {
            return actions;
        }

        public static class LevelsDTO {

            /**
             * level is text while minScore is numeric. With thresholds 0, 100 and 500, a score of
             * 250 reaches the first two, but matching a score to a level happens outside this
             * class.
             */
            private String level;
            private long minScore;
            private String alias;

            public String getLevel() {
                return level;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public long getMinScore() {
                return minScore;
            }

            public String getAlias() {
                return alias;
            }

            /**
             * The int argument widens into the long field, so every int is stored exactly, but a
             * minScore beyond the int range cannot be set through this method.
             */
            public void setMinScore(int minScore) {
                this.minScore = minScore;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }

        public static class ActionsDTO {

            private String actionType;
            private long score;

            public long getScore() {
                return score;
            }

            public void setScore(long score) {
                this.score = score;
            }

            public String getActionType() {
                return actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }
        }
    }
}
