package server;

/**
 * The replacement server's route for a group's avatar (/biz/group/updateGroupAvatar: groupId and
 * the uploaded picture's url as avatar), as the group avatar screen sets it. Only the owner (role 2)
 * or a manager (role 1) sets it; the group's info and conversation rows then carry it.
 */
final class GroupAvatarRoutes {

    private final Api api;

    GroupAvatarRoutes(Api api) {
        this.api = api;
    }

    void register() {
        api.routes.put("/biz/group/updateGroupAvatar", c -> {
            String uid = api.me(c);
            Store.Group g = api.memberGroup(uid, Api.str(c.body, "groupId"));
            if (g.members.get(uid) < 1) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "only the owner or a manager can change the group's avatar");
            }
            if (Api.empty(Api.str(c.body, "avatar"))) {
                throw new Api.ApiException(Api.BAD_REQUEST, "avatar is empty");
            }
            g.groupAvatar = Api.str(c.body, "avatar");
            g.updated = System.currentTimeMillis();
            return true;
        });
    }
}
