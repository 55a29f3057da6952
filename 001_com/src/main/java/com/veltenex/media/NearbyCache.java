/*
 * Holds the nearby users found by the "look" search and the gender and age filter sent with each
 * search. requestNearby records the location, cursor and request time, then sends the request with
 * the current Filters. addNearbyUsers takes the reply, drops the own and blacklisted ids, adds
 * distance and last-seen time, sorts by distance, and moves a batch from pendingList into
 * nearbyList and the database. getNearbyUsers serves pages from nearbyList, or from the database
 * when that list is empty. Filter values are kept in preferences through BaseCacheManager and
 * rebuilt into Filters by saveFilters; logout clears both lists.
 */
package com.veltenex.media;

import Auth.Buddy.C2S.Filters;
import Auth.Buddy.C2S.LookAroundCursor;
import Auth.Buddy.S2C.MobileUserLocationResponse.MobileUserLocationInfo;

import android.location.Location;
import android.util.SparseArray;

import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat3.DistanceComparator;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.geo.GeoPoint;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UserDisplayHelper;
import com.squareup.wire.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NearbyCache extends BaseCacheManager implements LogoutListener {
   private static volatile NearbyCache instance = null;
   /**
    * Set by requestNearby or setLocation; while it is null, addNearbyUsers ignores replies and
    * getNearbyUsers returns an empty list.
    */
   private GeoPoint location;
   /**
    * Users already released for display, added in batches that are each sorted by distance;
    * getNearbyUsers pages through this list.
    */
   private List<BBUserGeoInfo> nearbyList;
   /**
    * Sorted users held back from a first page; they are merged with the next reply and released
    * then.
    */
   private List<BBUserGeoInfo> pendingList;
   /**
    * Server cursor of the last page; while it is null, the next reply is treated as a first page.
    */
   private ByteString cursor;
   /**
    * Seconds from TimeUtils at send time; each user's last-seen time is this value minus the
    * reply's TimeInterval.
    */
   private int serverTime;
   /**
    * When false, replies are kept in memory only and the database fallback in getNearbyUsers is
    * skipped.
    */
   private boolean enabled;
   /**
    * Request filter built by saveFilters; while it is null, requests carry no filter, as after a
    * reset to the default.
    */
   private Filters filters;
   /**
    * Gender code 257, 258 or 259 plus age bounds; becomes null once updateFilter receives the
    * default filter.
    */
   private FilterState filterState;
   private DistanceComparator distanceComparator;
   private final String GENDER_KEY = "gender";
   private final String AGE_MIN_KEY = "ageMin";
   private final String AGE_MAX_KEY = "ageMax";
   /**
    * Stored in seconds: setRefreshInterval(5) stores 300; the value is -1 until it is set.
    */
   private int refreshInterval = -1;

   public final void setRefreshInterval(int minutes) {
      this.refreshInterval = minutes * 60;
   }

   public final int getRefreshInterval() {
      return this.refreshInterval;
   }

   public static NearbyCache getInstance() {
      if(NearbyCache.instance == null) {
         synchronized(NearbyCache.class) {
            if(NearbyCache.instance == null) {
               NearbyCache.instance = new NearbyCache();
            }
         }
      }

      return NearbyCache.instance;
   }

   @Override
   protected String _getPrefix() {
      return "LOOK_AROUND_PROFILE_NAME";
   }

   private NearbyCache() {
      this.enabled = true;
      this.filters = null;
      this.nearbyList = new ArrayList();
      this.pendingList = new ArrayList();
      LogoutController.getInstance().addListener(this);
      this.check();
      // OldDataCleaner is handed to the app state manager with a delay value of 10000, before the
      // saved filter is restored.
      AppStateManager.getInstance().scheduleDelayed(new OldDataCleaner(this), Long.valueOf(10000L));
      // stored gender 0 / 1 / none maps to filter 257 / 258 / 259
      int value;
      switch(this._getInt("gender", -1)) {
      case 0:
         value = 257;
         break;
      case 1:
         value = 258;
         break;
      default:
         value = 259;
      }

      // Age defaults are 0 and 2000. Because isValidAge accepts only 0 to 40, a stored maximum of
      // 2000 falls back to 2000 anyway, while a stored 35 is kept.
      int savedAgeMin = this._getInt("ageMin", 0);
      int savedAgeMax = this._getInt("ageMax", 2000);
      this.filterState = new FilterState();
      this.filterState.gender = value;
      FilterState minTarget = this.filterState;
      int ageMin;
      if(isValidAge(savedAgeMin)) {
         ageMin = savedAgeMin;
      } else {
         ageMin = 0;
      }

      minTarget.ageMin = ageMin;
      FilterState maxTarget = this.filterState;
      if(isValidAge(savedAgeMax)) {
         value = savedAgeMax;
      } else {
         value = 2000;
      }

      maxTarget.ageMax = value;
      // Only a non-default filter is rebuilt, so Filters stays null for 259/0/2000. For example,
      // stored gender 1 and ageMin 18 give 258/18/2000, and saveFilters then sends Gender 1,
      // AgeMin 18 and AgeMax 2000.
      if(!isDefaultFilter(this.filterState.gender, this.filterState.ageMin, this.filterState.ageMax)) {
         this.saveFilters();
      }
   }

   @Override
   public void logout() {
      this.clearCache();
   }

   /**
    * Processes one reply page. Nothing happens without a known location or with an empty list.
    * Otherwise the cache time is recorded, users are filtered and merged into pendingList, and a
    * batch is released.
    */
   public final void addNearbyUsers(List<MobileUserLocationInfo> users, ByteString nextCursor) {
      if(this.location == null) {
         ;
      } else {
         if(this.distanceComparator == null) {
            this.distanceComparator = new DistanceComparator(this.location.longitude, this.location.latitude);
         }

         if(users != null && !users.isEmpty()) {
            // serverTime is an int, so it is widened to long before multiplying by 1000.
            PrivacyPrefs.getInstance()._setLong("cache_time", (long)this.serverTime * 1000L);
            ArrayList batch = new ArrayList();
            Iterator userIterator = users.iterator();

            while(userIterator.hasNext()) {
               MobileUserLocationInfo user = (MobileUserLocationInfo)userIterator.next();
               int userId = user.UserId.intValue();
               // The own id and blacklisted ids are skipped; coordinates and last-seen time are
               // set only when the reply carries them.
               if(!MyUserInfoManager.getInstance().isMe(userId) && !BuddyCache.getInstance().isBlacklisted(userId)) {
                  BBUserGeoInfo geoInfo = new BBUserGeoInfo();
                  geoInfo.setUserId(userId);
                  if(user.Latitude != null && user.Longitude != null) {
                     geoInfo.setLatitude(user.Latitude.floatValue());
                     geoInfo.setLongitude(user.Longitude.floatValue());
                  }

                  if(this.distanceComparator != null) {
                     geoInfo = this.distanceComparator.attachDistance(geoInfo);
                  }

                  if(user.TimeInterval != null) {
                     // For example, serverTime 5000 and TimeInterval 120 give a last-seen value of
                     // 4880, in seconds.
                     geoInfo.setTimeStamp(this.serverTime - user.TimeInterval.intValue());
                  }

                  this.pendingList.add(geoInfo);
               }
            }

            // Sorting also covers users still pending from earlier, so leftovers from the first
            // page mix with this page's users by distance.
            if(this.distanceComparator != null && this.pendingList.size() > 0) {
               Collections.sort(this.pendingList, this.distanceComparator);
            }

            // first page: keep everyone closer than 5, and at least 30 users; the rest stays pending
            if(this.cursor == null && this.pendingList.size() >= 120) {
               // Iterates a copy because candidates are removed from pendingList inside the loop.
               // A user is taken while closer than 5 or while the batch has fewer than 30, and the
               // first farther user after 30 stops the loop. For example, 150 sorted users with 40
               // under 5 release 40 and keep 110; with only 10 under 5, the first 30 are released
               // and 120 wait.
               Iterator copyIterator = (new ArrayList(this.pendingList)).iterator();

               while(copyIterator.hasNext()) {
                  BBUserGeoInfo candidate = (BBUserGeoInfo)copyIterator.next();
                  if(!(candidate.getDistance() < 5.0D) && batch.size() >= 30) {
                     break;
                  }

                  batch.add(candidate);
                  this.pendingList.remove(candidate);
               }
            } else {
               // Later pages, or a first page with fewer than 120 users, release everything
               // pending.
               batch.addAll(this.pendingList);
               this.pendingList.clear();
            }

            if(this.enabled) {
               // lookAroundDao is cleared only when neither the old nor the new cursor exists,
               // that is, on a one-page first result. The cursor is advanced only while the cache
               // is enabled.
               if(nextCursor == null && this.cursor == null) {
                  UserDatabase.getInstance().lookAroundDao.clear();
               }

               this.cursor = nextCursor;
               Collection savedUsers = (new ArrayList(batch));
               List lookAroundInfos = new ArrayList(savedUsers.size());
               Iterator saveIterator = savedUsers.iterator();

               while(saveIterator.hasNext()) {
                  BBUserGeoInfo savedUser = (BBUserGeoInfo)saveIterator.next();
                  lookAroundInfos.add(new BBLookAroundInfo(savedUser.getUserId()));
               }

               // The whole batch goes to nearbyDao, and lookAroundDao gets id-only
               // BBLookAroundInfo records for the same users.
               UserDatabase.getInstance().nearbyDao.saveAll(savedUsers);
               UserDatabase.getInstance().lookAroundDao.saveAll(lookAroundInfos);
            }

            // Memory keeps the batch whether or not it was persisted.
            this.nearbyList.addAll(batch);
         }
      }
   }

   /**
    * Empties both lists; cursor and filters are left as they are.
    */
   public final void clearCache() {
      this.nearbyList.clear();
      this.pendingList.clear();
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Turns filterState into preferences and a Filters object. Codes 257 and 258 send Gender 0 or 1
    * and store that value, 259 stores -1 and sends no gender, and any other code leaves the stored
    * gender untouched. Ages outside 0 to 40 become 0 and 2000, and they are sent only when they
    * are not both those defaults. The relationship is sent only when it is positive.
    */
   private void saveFilters() {
      Filters.Builder builder = new Filters.Builder();
      switch(this.filterState.gender) {
      case 257:
         builder.Gender(0);
         this._setInt("gender", 0);
         break;
      case 258:
         builder.Gender(1);
         this._setInt("gender", 1);
         break;
      case 259:
         this._setInt("gender", -1);
      }

      int ageMax;
      if(isValidAge(this.filterState.ageMax)) {
         ageMax = this.filterState.ageMax;
      } else {
         ageMax = 2000;
      }

      int ageMin;
      if(isValidAge(this.filterState.ageMin)) {
         ageMin = this.filterState.ageMin;
      } else {
         ageMin = 0;
      }

      if(ageMax != 2000 || ageMin != 0) {
         builder.AgeMax(Integer.valueOf(ageMax));
         builder.AgeMin(Integer.valueOf(ageMin));
      }

      if(this.filterState.relationship > 0) {
         builder.RelationShip(Integer.valueOf(this.filterState.relationship));
      }

      // The normalised ages are what gets stored, so the constructor reads back either a value
      // isValidAge accepts or the 2000 default.
      this._setInt("ageMin", ageMin);
      this._setInt("ageMax", ageMax);
      this.filters = builder.build();
   }

   /**
    * Inclusive range from 0 to 40, so 2000 and -1 both fail.
    */
   public static boolean isValidAge(int age) {
      return age >= 0 && age <= 40;
   }

   /**
    * Default means gender 259, a minimum of 0 or below, and a maximum of -1 or 2000. For example,
    * 259/0/40 is not default and is sent as AgeMin 0 and AgeMax 40.
    */
   private static boolean isDefaultFilter(int gender, int ageMin, int ageMax) {
      boolean result;
      if(gender == 259 && ageMin <= 0 && (ageMax == -1 || ageMax == 2000)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Returns true when the filter was replaced or reset; either way Filters is rebuilt and both
    * lists are cleared, so the next search starts over. There are three cases: with no state, a
    * non-default request creates one; a default request drops the state and Filters; otherwise the
    * values are normalised and saved unless they already match.
    */
   public final boolean updateFilter(int gender, int ageMin, int ageMax) {
      boolean changed = false;
      if(this.filterState == null) {
         if(isDefaultFilter(gender, ageMin, ageMax)) {
            ;
         } else {
            this.filterState = new FilterState();
            this.filterState.gender = gender;
            FilterState minTarget = this.filterState;
            int validMin;
            if(!isValidAge(ageMin)) {
               validMin = 0;
            } else {
               validMin = ageMin;
            }

            minTarget.ageMin = validMin;
            FilterState maxTarget = this.filterState;
            int validMax;
            if(!isValidAge(ageMax)) {
               validMax = 2000;
            } else {
               validMax = ageMax;
            }

            maxTarget.ageMax = validMax;
            this.saveFilters();
            this.clearCache();
            changed = true;
         }
      } else if(isDefaultFilter(gender, ageMin, ageMax)) {
         this.filterState = null;
         this.filters = null;
         this.clearCache();
         changed = true;
      } else {
         boolean unchanged;
         if(this.filters != null) {
            FilterState current = this.filterState;
            unchanged = false;
            // Compares the raw arguments with the stored normalised values, so repeating a call
            // with an out-of-range age, such as ageMax 50 stored as 2000, still counts as a
            // change. While Filters is null, the values are always reapplied.
            if(current != null && this.filterState.gender == gender && this.filterState.ageMin == ageMin && this.filterState.ageMax == ageMax) {
               unchanged = true;
            }
         } else {
            unchanged = false;
         }

         if(unchanged) {
            ;
         } else {
            this.filterState.gender = gender;
            FilterState minTarget = this.filterState;
            int validMin;
            if(!isValidAge(ageMin)) {
               validMin = 0;
            } else {
               validMin = ageMin;
            }

            minTarget.ageMin = validMin;
            FilterState maxTarget = this.filterState;
            int validMax;
            if(!isValidAge(ageMax)) {
               validMax = 2000;
            } else {
               validMax = ageMax;
            }

            maxTarget.ageMax = validMax;
            this.saveFilters();
            this.clearCache();
            changed = true;
         }
      }

      return changed;
   }

   public final int getGender() {
      int value;
      if(this.filterState == null) {
         value = 259;
      } else {
         value = this.filterState.gender;
      }

      return value;
   }

   public final int getAgeMin() {
      int value;
      if(this.filterState == null) {
         value = 0;
      } else {
         value = this.filterState.ageMin;
      }

      return value;
   }

   /**
    * With no filter state, the reported maximum is 40, while stored state falls back to 2000, so
    * callers can see either value when no filter is active.
    */
   public final int getAgeMax() {
      int value;
      if(this.filterState == null) {
         value = 40;
      } else {
         value = this.filterState.ageMax;
      }

      return value;
   }

   /**
    * Starts a search. A null cursor means a first page: the lists are cleared and the request asks
    * for index 0 with limit 120. Otherwise the index is read from the server cursor and the limit
    * is 1000. Returns whatever sendMobileFeatureAction returns.
    */
   public final boolean requestNearby(GeoPoint point, ByteString nextCursor) {
      this.cursor = nextCursor;
      if(this.cursor == null) {
         this.clearCache();
      }

      // GeoPoint takes latitude first, while DistanceComparator takes longitude first.
      this.location = new GeoPoint(point.latitude, point.longitude);
      this.distanceComparator = new DistanceComparator(point.longitude, point.latitude);
      LookAroundCursor.Builder builder = new LookAroundCursor.Builder();
      if(nextCursor == null) {
         builder.index(Integer.valueOf(0));
         builder.Limit(Integer.valueOf(120));
      } else {
         // If the cursor cannot be parsed, the stack trace is printed and the request is still
         // sent, with neither index nor limit set.
         try {
            builder.index(ProtoCodec.CursorCodec.parseFrom(nextCursor.toByteArray(), LookAroundCursor.class).index);
            builder.Limit(Integer.valueOf(1000));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      ByteString cursorBytes = ByteString.of(builder.build().toByteArray());
      // Taken just before sending, so that addNearbyUsers can turn each TimeInterval into a
      // last-seen time.
      this.serverTime = TimeUtils.getCurrentSeconds();
      RequestSender.getInstance();
      return RequestSender.sendMobileFeatureAction(new RequestId(), "look", point, cursorBytes, this.filters);
   }

   /**
    * The float casts shorten the stored GeoPoint, while the comparator receives the full double
    * values.
    */
   public final void setLocation(Location newLocation) {
      this.location = new GeoPoint((float)newLocation.getLatitude(), (float)newLocation.getLongitude());
      this.distanceComparator = new DistanceComparator(newLocation.getLongitude(), newLocation.getLatitude());
   }

   // pages of 30 from the in-memory list, otherwise the users cached in the database
   public final synchronized Collection<BBUserGeoInfo> getNearbyUsers(int offset, boolean filtered) {
      // This is the only synchronized method here. The result is empty when there is no location,
      // and null when the offset is past the list, when the cache is disabled or the offset is
      // above 0 with an empty list, or when nothing is stored.
      if(this.location == null) {
         return new ArrayList();
      } else {
         if(this.distanceComparator == null) {
            this.distanceComparator = new DistanceComparator(this.location.longitude, this.location.latitude);
         }

         int size = this.nearbyList.size();
         List result;
         int bound;
         if(size > 0) {
            result = null;
            // For example, with 45 users, offset 30 returns 15 and offset 45 returns null; each
            // page is a copy, not a view of the list.
            if(offset < size) {
               bound = offset + 30;
               if(bound > size) {
                  bound = size;
               }

               result = new ArrayList();
               result.addAll(this.nearbyList.subList(offset, bound));
            }
         } else {
            if(this.enabled && offset <= 0) {
               List cached = UserDatabase.getInstance().nearbyDao.load(Long.valueOf((long)250));
               result = null;
               if(cached != null) {
                  result = null;
                  if(!cached.isEmpty()) {
                     result = new ArrayList();
                     // Unfiltered: every stored user except the current one, each with its
                     // distance recomputed from the current location.
                     if(!filtered) {
                        Iterator cachedIterator = cached.iterator();

                        while(cachedIterator.hasNext()) {
                           BBUserGeoInfo geoInfo = (BBUserGeoInfo)cachedIterator.next();
                           if(!MyUserInfoManager.getInstance().isMe(geoInfo.getUserId())) {
                              result.add(this.distanceComparator.attachDistance(geoInfo));
                           }
                        }
                     } else if(this.filterState != null && !isDefaultFilter(this.filterState.gender, this.filterState.ageMin, this.filterState.ageMax)) {
                        // Active filter: user records are fetched in one batch and users without a
                        // record are dropped. The age from the birthday must lie within the
                        // bounds, and codes 257 and 258 also need a record version above 0 and
                        // gender 0 or 1 respectively.
                        ArrayList userIds = new ArrayList();
                        Iterator idIterator = cached.iterator();

                        while(idIterator.hasNext()) {
                           userIds.add(Integer.valueOf(((BBUserGeoInfo)idIterator.next()).getUserId()));
                        }

                        SparseArray userInfos = UserInfoManager.getInstance().getUserInfos(userIds);
                        Iterator filterIterator = cached.iterator();

                        while(filterIterator.hasNext()) {
                           BBUserGeoInfo geoInfo = (BBUserGeoInfo)filterIterator.next();
                           if(!MyUserInfoManager.getInstance().isMe(geoInfo.getUserId())) {
                              BBUserGeoInfo withDistance = this.distanceComparator.attachDistance(geoInfo);
                              BBUserInfo userInfo = (BBUserInfo)userInfos.get(withDistance.getUserId());
                              if(userInfo != null) {
                                 int age = UserDisplayHelper.getAgeFromBirthday(userInfo.getBirthday());
                                 if(age >= this.filterState.ageMin && age <= this.filterState.ageMax) {
                                    switch(this.filterState.gender) {
                                    case 257:
                                       if(userInfo.getVersion() > 0 && userInfo.getGender() == 0) {
                                          result.add(withDistance);
                                       }
                                       break;
                                    case 258:
                                       if(userInfo.getVersion() > 0 && userInfo.getGender() == 1) {
                                          result.add(withDistance);
                                       }
                                       break;
                                    case 259:
                                       result.add(withDistance);
                                    }
                                 }
                              }
                           }
                        }
                     } else {
                        // Filtered request but no active filter: stored users are returned as
                        // loaded, without the self check and without new distances.
                        result.addAll(cached);
                     }
                  }
               }
            } else {
               result = null;
            }

            // Only the database fallback is sorted here; an in-memory page keeps list order.
            if(this.distanceComparator != null) {
               bound = 0;
               if(result != null) {
                  bound = result.size();
               }

               if(bound > 0) {
                  Collections.sort(result, this.distanceComparator);
               }
            }
         }

         return result;
      }
   }
}
