/*
 * Runs one of several unrelated callbacks behind a single Function1 type, unpacking that case's
 * captured values on each call. Cases 0 to 2 fill client builders, cases 3 to 12 serve Compose
 * screens with focus, analytics, slider, filter, camera, quantity and LazyColumn logic, case 13 is
 * a POI filter predicate, and the remaining branches start jobs through JobUtils. Instances hold
 * only final fields, and any state a case changes lives in the captured state objects. Most cases
 * return Unit, but case 4 returns a DisposableEffectResult, case 13 a Boolean and the job branches
 * whatever JobUtils returns.
 */
package app.continuation;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.events.PlatformEventListener;
import app.analytics.events.Screen;
import app.analytics.events.ScreenView;
import app.coroutine.UriFileCopier;
import app.calsario.OnBirthdayChanged;
import app.calsario.OnValidateBirthday;
import timber.log.Timber;
import app.dispatch.TypeLambda;
import app.explore.filters.FilterItem;
import app.valvilix.ValviLixState;
import app.map.events.OnPhotoCaptureCompleteEvent;
import app.poi2.Poi;
import app.poi2.PoiCategory;
import app.poi2.VelvoVo;
import app.poi2.PoiWithWaitTime;
import app.poi2.SelectedPoiFilters;
import app.poidetails.JobUtils;
import refs.ComposableLambdas;
import torrovex.PassPerkState;
import app.signature.SignatureFilter;
import app.wallet.ui.EmptySectionItem;
import app.wallet.ui.ValviLixContent;
import kotlin.jvm.internal.Intrinsics;
import app.wallet.ui2.SignUpField;
import attributes.Attributes;
import auth.TokenProvider;
import clientconfig.ClientConfigBuilder;
import common.ItemKeyFactory;
import kotlin.coroutines.Continuation;
import dates.BirthdayDate;
import effects.DisposableEffectResult;
import endpoints.Keys;
import endpoints.ServiceEndpoint;
import focus.FocusManager;
import focus.FocusState;
import focus.FocusStateImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import jobs.JobHost;
import keys.KeyLambda;
import lazylist.LazyListBuilder;
import lazylist.LazyListScope;
import park.signature.SignatureParkEvent;
import passperks.PassPerkSection;
import passperks.PerkCategory;
import passperks.SectionHeader;
import perks.PerkItemsContent;
import velvovo.PoiCategoryFilterUiModel;
import velvovo.PoiCategoryFilterValueUiModel;
import quantity.QuantityChanged;
import regionalclient.RegionalClientBuilder;
import state.DisposableEffectScope;
import state.DoubleState;
import state.DoubleStateHolder;
import state.FloatStateHolder;
import state.FloatStateWriter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import stdlib.Pair;
import kotlin.Unit;
import strings.Strings;

/**
 * Routes one Function1 instance to one of sixteen callbacks chosen by caseId. captured1 to
 * captured3 hold that callback's captured values, and the invoke argument is its fourth input.
 * Each case casts these to fixed types, so a dispatcher built with the wrong caseId fails with
 * ClassCastException on its first call.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * Selects the switch branch in invoke. Values 0 to 14 have their own case, and every other
     * value, including 15, runs the default job branch.
     */
    public final int caseId;
    /**
     * The captured values are final and set once by the constructor, so one instance replays the
     * same values on every call. invoke reads captured1, captured2 and captured3 through the
     * locals obj4, obj3 and obj2.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Captured values come first and the case number last. Passing them in another order shifts
     * every cast in invoke.
     */
    public LambdaDispatcher(Object o, Object o2, Object o3, int i) {
        this.caseId = i;
        this.captured1 = o;
        this.captured2 = o2;
        this.captured3 = o3;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared return value for the cases that produce no result of their own.
        Unit unit = Unit.instance;
        // Used only by case 3, where it stays at this empty initial value unless the field has
        // just gained focus.
        String focusedKey = "";
        int i = this.caseId;
        // The local numbering runs opposite to the fields: obj4 is captured1, obj3 is captured2,
        // obj2 is captured3, and obj is the invoke argument.
        Object obj2 = this.captured3;
        Object obj3 = this.captured2;
        Object obj4 = this.captured1;
        switch (i) {
            case 0:
                // Case 0 copies region and endpoint from a TokenResolver onto a
                // ClientConfigBuilder receiver and installs the captured token provider. It then
                // takes the endpoint resolver from the attributes under Keys.ENDPOINT.
                TokenResolver tokenResolver = (TokenResolver) obj4;
                TokenProvider tokenProvider = (TokenProvider) obj3;
                Attributes attributes = (Attributes) obj2;
                ClientConfigBuilder clientConfigBuilder = (ClientConfigBuilder) obj;
                // Fails before any assignment when the receiver argument is null, with an
                // exception naming the parameter.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientConfigBuilder, "$this$fromEnvironment");
                clientConfigBuilder.region = tokenResolver.region;
                clientConfigBuilder.setEndpoint(tokenResolver.endpoint);
                clientConfigBuilder.tokenProvider = tokenProvider;
                // The cast throws if the ENDPOINT attribute holds something other than a
                // ServiceEndpoint. A missing attribute, read as null, passes through as null.
                clientConfigBuilder.endpointResolver = (ServiceEndpoint) attributes.get(Keys.ENDPOINT);
                return unit;
            case 1:
                // Case 1 does the same for a RegionalClientBuilder fed from ClientSettings, and it
                // also copies the profile.
                ClientSettings clientSettings = (ClientSettings) obj4;
                TokenProvider tokenProvider2 = (TokenProvider) obj3;
                Attributes attributes2 = (Attributes) obj2;
                RegionalClientBuilder regionalClientBuilder2 = (RegionalClientBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regionalClientBuilder2, "$this$fromEnvironment");
                String regionName = clientSettings.regionName;
                // A null region name falls back to the literal "aws-global"; any set name is used
                // as it is.
                regionalClientBuilder2.region = regionName == null ? "aws-global" : regionName;
                regionalClientBuilder2.profile = clientSettings.profile;
                regionalClientBuilder2.setEndpoint(clientSettings.endpoint);
                regionalClientBuilder2.tokenProvider = tokenProvider2;
                regionalClientBuilder2.endpointResolver = (ServiceEndpoint) attributes2.get(Keys.ENDPOINT);
                return unit;
            case 2:
                // Case 2 is case 1 without the profile and without the fallback. The region is
                // copied from ClientOptions unchanged, null included.
                ClientOptions clientOptions = (ClientOptions) obj4;
                TokenProvider tokenProvider3 = (TokenProvider) obj3;
                Attributes attributes3 = (Attributes) obj2;
                RegionalClientBuilder regionalClientBuilder3 = (RegionalClientBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regionalClientBuilder3, "$this$fromEnvironment");
                regionalClientBuilder3.region = clientOptions.region;
                regionalClientBuilder3.setEndpoint(clientOptions.endpoint);
                regionalClientBuilder3.tokenProvider = tokenProvider3;
                regionalClientBuilder3.endpointResolver = (ServiceEndpoint) attributes3.get(Keys.ENDPOINT);
                return unit;
            case 3:
                // Case 3 reacts to focus changes of the birthday field and records in the captured
                // MutableState which field key is focused.
                Function1 onFocused = (Function1) obj4;
                Function1 onFieldLeft = (Function1) obj3;
                MutableState mutableState = (MutableState) obj2;
                FocusState focusState = (FocusState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "focusState");
                // Gaining focus calls onFocused with true and stores "BirthDay". Losing focus
                // calls onFieldLeft with SignUpField.BirthDay only when the stored key was
                // "BirthDay", so a blur of a field never recorded as focused sends nothing.
                if (((FocusStateImpl) focusState).isFocused()) {
                    onFocused.invoke(Boolean.TRUE);
                    focusedKey = "BirthDay";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "BirthDay")) {
                    onFieldLeft.invoke(SignUpField.BirthDay);
                }
                // Runs after both branches. Any event without focus resets the stored key to
                // focusedKey's initial value, whichever key it held before.
                mutableState.setValue(focusedKey);
                return unit;
            case 4:
                // Case 4 is a DisposableEffect body tied to the captured Screen and lifecycle
                // state.
                PlatformEventListener platformEventListener = (PlatformEventListener) obj4;
                Screen screen = (Screen) obj3;
                State state2 = (State) obj2;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platformEventListener, "$analytics");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "$screenName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state2, "$lifecycleState$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                // A ScreenView for the screen is passed to the helper together with the listener
                // only when the lifecycle state read at this moment is RESUMED. In any other
                // state, such as STARTED, nothing is sent.
                if (((androidx.lifecycle.Lifecycle.State) state2.getValue()) == androidx.lifecycle.Lifecycle.State.RESUMED) {
                    com.bumptech.glide.d_2.w(platformEventListener, new ScreenView(screen));
                }
                // A new DisposableEffectResult is returned whether or not the screen view was
                // sent.
                return new DisposableEffectResult();
            case 5:
                // Case 5 handles a slider move: the raw float is stored first and then turned into
                // an index into the captured values list.
                Function2 composableLambda2 = (Function2) obj4;
                List list = (List) obj3;
                FloatStateHolder floatStateHolder = (FloatStateHolder) obj2;
                // The argument arrives boxed, so a null or non-Float value throws before anything
                // is stored.
                float floatValue = ((Float) obj).floatValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composableLambda2, "$onValueChange");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$values");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatStateHolder, "$sliderValueRaw$delegate");
                FloatStateWriter floatStateWriter = (FloatStateWriter) floatStateHolder;
                floatStateWriter.set(floatValue);
                // The index comes from the value read back from the holder, and the (int) cast
                // truncates toward zero, so a stored 2.7 selects element 2. The value must lie
                // within the list's index range or get throws. The callback's second argument is
                // always false here.
                composableLambda2.invoke(list.get((int) floatStateWriter.get()), false);
                return unit;
            case 6:
                // Case 6 handles a picked birthday date.
                Function1 clickHandler2 = (Function1) obj4;
                FocusManager focusManager = (FocusManager) obj3;
                MutableState mutableState2 = (MutableState) obj2;
                BirthdayDate birthdayDate = (BirthdayDate) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler2, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusManager, "$localFocusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState2, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(birthdayDate, "it");
                // OnBirthdayChanged is always submitted first. OnValidateBirthday follows only
                // while "BirthDay" is the recorded focused key, and the focus manager is called
                // last, after both submits.
                clickHandler2.invoke(new OnBirthdayChanged(birthdayDate));
                if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState2.getValue(), "BirthDay")) {
                    clickHandler2.invoke(OnValidateBirthday.INSTANCE);
                }
                ((androidx.compose.ui.focus.b_2) focusManager).e(1);
                return unit;
            case 7:
                // Case 7 handles a filter chip toggle.
                Function2 composableLambda22 = (Function2) obj4;
                PoiCategoryFilterUiModel poiCategoryFilterUiModel = (PoiCategoryFilterUiModel) obj3;
                PoiCategoryFilterValueUiModel poiCategoryFilterValueUiModel = (PoiCategoryFilterValueUiModel) obj2;
                ((Boolean) obj).booleanValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composableLambda22, "$onSelectFilterValue");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiCategoryFilterUiModel, "$filter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiCategoryFilterValueUiModel, "$filterValue");
                composableLambda22.invoke(poiCategoryFilterUiModel, poiCategoryFilterValueUiModel.value);
                return unit;
            case 8:
                // Case 8 runs after a camera capture. On success it copies the image behind the
                // captured URI into the app's external Pictures directory and hands an
                // OnPhotoCaptureCompleteEvent with the copy to the action.
                Uri uri = (Uri) obj4;
                Context context = (Context) obj3;
                Function1 clickHandler3 = (Function1) obj2;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler3, "$action");
                Pair pair = null;
                // Nothing is copied when the capture failed, when the URI has no path, or when
                // getExternalFilesDir returns null because external storage is unavailable.
                if (booleanValue2 && uri.getPath() != null) {
                    File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (externalFilesDir != null) {
                        String path = uri.getPath();
                        if (path != null) {
                            // Turns encoded slashes and colons back into characters and then
                            // strips every colon. For example, "/a%2Fb%3Ac.png" becomes
                            // "/a/b:c.png" and then "/a/bc.png", whose last segment is "bc.png".
                            path = Strings.replace(Strings.replace(Strings.replace(path, "%2F", "/"), "%3A", ":"), ":", "");
                        } else {
                            path = null;
                        }
                        Uri parse = path != null ? Uri.parse(path) : null;
                        String lastPathSegment = parse != null ? parse.getLastPathSegment() : null;
                        // A last segment ending in png, jpg or jpeg keeps its name as the copy's
                        // file name. Any other segment gets ".jpg" appended, so "photo" is saved
                        // as "photo.jpg".
                        if ((lastPathSegment != null && Strings.endsWith(lastPathSegment, "png", false)) || (lastPathSegment != null && Strings.endsWith(lastPathSegment, "jpg", false)) || (lastPathSegment != null && Strings.endsWith(lastPathSegment, "jpeg", false))) {
                            // The copy reads from the original URI; only the destination name
                            // comes from the cleaned path.
                            File copyUriToFile = UriFileCopier.copyUriToFile(context, uri, externalFilesDir.getAbsolutePath() + "/" + lastPathSegment);
                            if (copyUriToFile != null) {
                                pair = new Pair(copyUriToFile.getName(), copyUriToFile);
                            }
                        } else {
                            File copyUriToFile2 = UriFileCopier.copyUriToFile(context, uri, externalFilesDir.getAbsolutePath() + "/" + lastPathSegment + ".jpg");
                            if (copyUriToFile2 != null) {
                                pair = new Pair(copyUriToFile2.getName(), copyUriToFile2);
                            }
                        }
                    } else {
                        pair = null;
                    }
                    // The event is sent only when the copy returned a file. A null result from
                    // UriFileCopier ends the case without an event, apart from the log line.
                    if (pair != null) {
                        File file = (File) pair.second;
                        if (file != null) {
                            clickHandler3.invoke(new OnPhotoCaptureCompleteEvent(file));
                        }
                    }
                }
                // Logging runs on every path, failure included, and records the raw success flag.
                Timber.Forest logForwarder = Timber.Forest;
                logForwarder.tag("OpenCamera");
                logForwarder.d("Photo capture result: " + booleanValue2);
                return unit;
            case 9:
                // Case 9 fills a LazyColumn with one item per favorite. Keys and content types
                // come from lambdas over the same list, and the content holds both click handlers.
                List list2 = (List) obj4;
                Function1 clickHandler4 = (Function1) obj3;
                Function1 clickHandler5 = (Function1) obj2;
                LazyListScope lazyListScope = (LazyListScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "$favorites");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler4, "$onFavoriteClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler5, "$onFavoriteRemoveClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ItemKeyFactory itemKeyFactory = new ItemKeyFactory(18);
                int size = list2.size();
                KeyLambda keyLambda = new KeyLambda(0, list2, itemKeyFactory);
                TypeLambda typeLambda = new TypeLambda(9, list2);
                PerkItemsContent favoriteItemsContent = new PerkItemsContent(list2, clickHandler4, clickHandler5, 2);
                Object composableLambdas = ComposableLambdas.instance;
                androidx.compose.runtime.internal.ComposableLambda favoriteItems = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, favoriteItemsContent);
                LazyListBuilder lazyListBuilder = (LazyListBuilder) lazyListScope;
                // Unlike case 11, items is called even for an empty list, with a count of 0.
                lazyListBuilder.items(size, keyLambda, typeLambda, favoriteItems);
                return unit;
            case 10:
                // Case 10 handles a quantity change.
                Function1 clickHandler6 = (Function1) obj4;
                DoubleStateHolder doubleStateHolder = (DoubleStateHolder) obj3;
                DoubleStateHolder doubleStateHolder2 = (DoubleStateHolder) obj2;
                int intValue = ((Integer) obj).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler6, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doubleStateHolder, "$productPrice$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doubleStateHolder2, "$totalCost$delegate");
                clickHandler6.invoke(new QuantityChanged(intValue));
                ((DoubleState) doubleStateHolder2).set(intValue * ((DoubleState) doubleStateHolder).get());
                return unit;
            case 11:
                // Case 11 lays out expired season passes in a LazyColumn.
                ValviLixState valviLixState = (ValviLixState) obj4;
                List list3 = (List) obj3;
                Function1 clickHandler7 = (Function1) obj2;
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valviLixState, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list3, "$displayedSeasonPasses");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler7, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
                // The state's flags are read into locals once, so every item built below sees the
                // same values.
                boolean z = valviLixState.showExpiredPassRemoval;
                boolean z2 = valviLixState.showExpiredPassDetail;
                // z3 holds when neither the removal view nor the detail view is shown, and z4 when
                // detail is shown without removal. With both flags false, z3 is true and z4 false.
                // With removal on, both are false whatever detail says.
                boolean z3 = (z2 || z) ? false : true;
                List list4 = valviLixState.expiredAddons;
                boolean z4 = z2 && !z;
                Map map = valviLixState.checkBoxStates;
                boolean z5 = valviLixState.isSelectAll;
                // An empty pass list adds no items at all.
                if (!((Collection) list3).isEmpty()) {
                    ItemKeyFactory itemKeyFactory2 = new ItemKeyFactory(21);
                    int size2 = list3.size();
                    KeyLambda keyLambda2 = new KeyLambda(3, list3, itemKeyFactory2);
                    TypeLambda typeLambda2 = new TypeLambda(12, list3);
                    ValviLixContent valviLixContent = new ValviLixContent(list3, z, list4, map, z5, clickHandler7, z3, z4);
                    Object composableLambdas2 = ComposableLambdas.instance;
                    androidx.compose.runtime.internal.ComposableLambda expiredPassItems = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, valviLixContent);
                    LazyListBuilder lazyListBuilder2 = (LazyListBuilder) lazyListScope2;
                    lazyListBuilder2.items(size2, keyLambda2, typeLambda2, expiredPassItems);
                }
                return unit;
            case 12:
                // Case 12 builds the pass perks screen as a fixed sequence of LazyColumn entries.
                PassPerkState passPerkState = (PassPerkState) obj4;
                Function1 clickHandler8 = (Function1) obj3;
                State state3 = (State) obj2;
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passPerkState, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state3, "$filteredPerks$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope3, "$this$LazyColumn");
                // The owners section appears only with two or more owners; a single owner adds
                // nothing here.
                if (passPerkState.owners.size() > 1) {
                    PassPerkSection ownersSection = new PassPerkSection(passPerkState, clickHandler8, 0);
                    Object composableLambdas3 = ComposableLambdas.instance;
                    LazyListScope.item(lazyListScope3, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(240805163, true, ownersSection), 3);
                }
                if (passPerkState.enableVisitTracker) {
                    PassPerkSection visitTrackerSection = new PassPerkSection(passPerkState, clickHandler8, 1);
                    Object composableLambdas4 = ComposableLambdas.instance;
                    LazyListScope.item(lazyListScope3, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(1346871202, true, visitTrackerSection), 3);
                }
                // The section header is added on every call, so the column always has at least
                // this entry and one of the two branches below.
                LazyListScope.item(lazyListScope3, null, SectionHeader.INSTANCE, 3);
                // Adds either one item per filtered perk or a single empty-state section, never
                // both.
                if (!((Collection) (List) state3.getValue()).isEmpty()) {
                    List list5 = (List) state3.getValue();
                    PerkCategory perkCategory = PerkCategory.instance;
                    int size3 = list5.size();
                    FilterItem filterItem = new FilterItem(perkCategory, list5, 4);
                    PerkItemsContent perkItemsContent = new PerkItemsContent(list5, passPerkState, clickHandler8, 3);
                    Object composableLambdas5 = ComposableLambdas.instance;
                    androidx.compose.runtime.internal.ComposableLambda perkItems = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, perkItemsContent);
                    LazyListBuilder lazyListBuilder3 = (LazyListBuilder) lazyListScope3;
                    // No key lambda is passed here. FilterItem takes the slot that cases 9 and 11
                    // fill with a TypeLambda.
                    lazyListBuilder3.items(size3, null, filterItem, perkItems);
                } else {
                    PassPerkSection emptySection = new PassPerkSection(passPerkState, clickHandler8, 2);
                    Object composableLambdas6 = ComposableLambdas.instance;
                    LazyListScope.item(lazyListScope3, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(455536300, true, emptySection), 3);
                }
                // A closing history entry is added only when the pass history is non-empty.
                if (!passPerkState.getPassHistory().isEmpty()) {
                    EmptySectionItem emptySectionItem = new EmptySectionItem(6, clickHandler8);
                    LazyListScope.item(lazyListScope3, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(33041316, true, emptySectionItem), 3);
                }
                return unit;
            case 13:
                // Case 13 is a predicate deciding whether a POI with wait time passes the selected
                // filters.
                SignatureFilter signatureFilter = (SignatureFilter) obj4;
                SelectedPoiFilters selectedPoiFilters = (SelectedPoiFilters) obj3;
                SignatureParkEvent signatureParkEvent = (SignatureParkEvent) obj2;
                PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signatureFilter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiWithWaitTime, "it");
                // A null SelectedPoiFilters, a null filter list or an empty list lets every POI
                // through.
                List selectedFilters = selectedPoiFilters != null ? selectedPoiFilters.filters : null;
                if (selectedFilters == null || selectedFilters.isEmpty()) {
                    return Boolean.TRUE;
                }
                // Selected filters grouped by category; the POI passes if one category group matches.
                LinkedHashMap byCategory = new LinkedHashMap<>();
                // LinkedHashMap keeps first-seen order, so categories are tried in the order their
                // first filter appears.
                for (Object filterItem2 : selectedFilters) {
                    Integer categoryId = ((VelvoVo) filterItem2).categoryId;
                    Object categoryGroup = byCategory.get(categoryId);
                    if (categoryGroup == null) {
                        categoryGroup = new ArrayList<>();
                        byCategory.put(categoryId, categoryGroup);
                    }
                    ((List) categoryGroup).add(filterItem2);
                }
                // The labels let the inner loops abandon the current category (continue
                // categories) or move on to its next field group (continue fields).
                categories:
                for (Map.Entry entry : (Set<Map.Entry>) byCategory.entrySet()) {
                    int categoryValue = ((Number) entry.getKey()).intValue();
                    List categoryFilters = (List) entry.getValue();
                    int signatureEventValue = PoiCategory.SIGNATURE_EVENT.getValue();
                    Poi poi = poiWithWaitTime.poi;
                    // Signature-event filters combine by OR across field groups, while every other
                    // category combines by AND across field groups.
                    if (categoryValue == signatureEventValue) {
                        // With several signature filters, those without a field name are ignored.
                        ArrayList namedFilters = new ArrayList<>();
                        for (Object filterItem3 : categoryFilters) {
                            VelvoVo velvoVo = (VelvoVo) filterItem3;
                            // A single filter stays even with a null field name and is grouped
                            // under the null key, which LinkedHashMap accepts.
                            if (categoryFilters.size() > 1 && velvoVo.fieldName == null) {
                                continue;
                            }
                            namedFilters.add(filterItem3);
                        }
                        LinkedHashMap signatureByField = new LinkedHashMap<>();
                        for (Object filterItem4 : namedFilters) {
                            String fieldName = ((VelvoVo) filterItem4).fieldName;
                            Object fieldGroup = signatureByField.get(fieldName);
                            if (fieldGroup == null) {
                                fieldGroup = new ArrayList<>();
                                signatureByField.put(fieldName, fieldGroup);
                            }
                            ((List) fieldGroup).add(filterItem4);
                        }
                        // Holds one Boolean per field group, true when any filter in that group
                        // matches the POI.
                        ArrayList fieldMatches = new ArrayList<>(signatureByField.size());
                        for (Map.Entry fieldEntry : (Set<Map.Entry>) signatureByField.entrySet()) {
                            boolean anyMatch = false;
                            for (Object filterItem5 : (List) fieldEntry.getValue()) {
                                if (SignatureFilter.matches(poi, (VelvoVo) filterItem5, signatureParkEvent)) {
                                    anyMatch = true;
                                    break;
                                }
                            }
                            fieldMatches.add(Boolean.valueOf(anyMatch));
                        }
                        // If every filter was dropped or no group matched, the next category is
                        // tried instead of rejecting the POI.
                        if (fieldMatches.isEmpty()) {
                            continue;
                        }
                        for (Object matched : fieldMatches) {
                            if ((Boolean) matched) {
                                return Boolean.TRUE;
                            }
                        }
                        continue;
                    }
                    // Every field group of the category needs at least one matching filter.
                    LinkedHashMap byField = new LinkedHashMap<>();
                    for (Object filterItem6 : categoryFilters) {
                        String fieldName2 = ((VelvoVo) filterItem6).fieldName;
                        Object fieldGroup2 = byField.get(fieldName2);
                        if (fieldGroup2 == null) {
                            fieldGroup2 = new ArrayList<>();
                            byField.put(fieldName2, fieldGroup2);
                        }
                        ((List) fieldGroup2).add(filterItem6);
                    }
                    fields:
                    for (Map.Entry fieldEntry2 : (Set<Map.Entry>) byField.entrySet()) {
                        List fieldFilters = (List) fieldEntry2.getValue();
                        if (fieldFilters.isEmpty()) {
                            continue categories;
                        }
                        for (Object filterItem7 : fieldFilters) {
                            if (SignatureFilter.matches(poi, (VelvoVo) filterItem7, signatureParkEvent)) {
                                continue fields;
                            }
                        }
                        // No filter in this field group matched, so the whole category fails.
                        continue categories;
                    }
                    // Reached only when every field group had a match, which is enough for the POI
                    // to pass.
                    return Boolean.TRUE;
                }
                // No category passed, including when every category present was a signature group
                // without a match.
                return Boolean.FALSE;
            case 14:
                // Case 14 passes the captured host, job list and callback, together with the
                // continuation that invoke received, to JobUtils.runJobs.
                JobHost jobHost = (JobHost) obj4;
                List list8 = (List) obj3;
                Function2 composableLambda23 = (Function2) obj2;
                Continuation continuation = (Continuation) obj;
                // getClass() here only forces a NullPointerException for a null host before the
                // call.
                jobHost.getClass();
                return JobUtils.runJobs(jobHost, list8, composableLambda23, continuation);
            default:
                // The default branch, taken for case 15 and any unmatched caseId, passes the
                // captured string and callback to JobUtils.runNamedJob and returns its result.
                JobHost jobHost2 = (JobHost) obj4;
                String str2 = (String) obj3;
                Function1 clickHandler9 = (Function1) obj2;
                Continuation continuation2 = (Continuation) obj;
                jobHost2.getClass();
                return JobUtils.runNamedJob(jobHost2, str2, clickHandler9, continuation2);
        }
    }
}
