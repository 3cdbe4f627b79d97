/*
 * Binding adapters turn layout attribute values into view changes: resolving string resources,
 * formatting a selected date, loading images, wiring annotated links and building numbered
 * exercise titles. The four visibility attributes map a nullable flag to a visibility constant and
 * go through setVisibilityIfChanged. The session title adapter derives an index and delegates to
 * the exercise title adapter. The two radio group adapters set the position and report clicks back
 * to the binding.
 */
package app.ui

import android.graphics.Color
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener

import co.ceryle.radiorealbutton.RadioRealButton
import co.ceryle.radiorealbutton.RadioRealButtonGroup

import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.view.ExerciseResultHistoryView

import report.TimePeriod
import report.TimeSelection

import app.exercise.session.ExerciseSessionState
import exercise.Exercise
import app.exercise.ExerciseSubtitle
import app.ui2.toCalendar
import history.ExerciseHistoryItem

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@BindingAdapter("textData")
fun TextView.bindTextData(textData: TextData?) {
    // Null leaves the current text untouched.
    if (textData == null) {
        return
    }

    val stringRes = textData.stringRes
    val payload = textData.payload
    // With a payload the resource is formatted with it, e.g. a "%d days" string and payload 3 give
    // "3 days".
    if (payload == null) {
        setText(stringRes)
    } else {
        text = context.getString(stringRes, payload)
    }
}

/** The name the exercise row binding (TitleRowBinding) calls [bindTextData] by. */
fun TextView.setupSubLabel(textData: TextData?) = bindTextData(textData)

@BindingAdapter("isVisible")
fun View.fadeIn(isVisible: Boolean) {
    // False does nothing, so this adapter never hides a view; each true binding restarts a 500 ms
    // fade from transparent to opaque.
    if (isVisible) {
        visibility = View.VISIBLE
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 500
        startAnimation(fadeIn)
    }
}

@BindingAdapter("dateSelection")
fun TextView.setDateText(timeSelection: TimeSelection?) {
    if (timeSelection == null) {
        return
    }

    val date = timeSelection.date
    // Month selections show the full month name, e.g. "March".
    text = if (timeSelection.timeRange == TimePeriod.MONTH) {
        SimpleDateFormat(
            "MMMM",
            Locale.getDefault()
        ).format(date)
    } else {
        val now = Calendar.getInstance().time.toCalendar()
        val selected = date.toCalendar()
        // Same year and same week of the year as today
        val isSameWeek = listOf(Calendar.YEAR, Calendar.WEEK_OF_YEAR).all { now.get(it) == selected.get(it) }
        // Otherwise a date in today's year and week shows date_today, and any other date passes
        // its week number, e.g. "12", to date_this_week.
        if (isSameWeek) {
            context.getString(R.string.date_today)
        } else {
            context.getString(R.string.date_this_week, SimpleDateFormat("w", Locale.getDefault()).format(date))
        }
    }
}

@BindingAdapter("glideImage")
fun ImageView.loadGlideImage(@DrawableRes imageRes: Int?) {
    // Cross-fades the image in, scales it with fitCenter and caches it on disk.
    Glide.with(this)
        .load(imageRes)
        .transition(withCrossFade(DrawableCrossFadeFactory.Builder().build()))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .fitCenter()
        .into(this)
}

@BindingAdapter("selectedPosition")
fun RadioRealButtonGroup.setSelectedPosition(selectedPosition: Int?) {
    // Null is ignored and an unchanged position skips setPosition, so rebinding the same value
    // does not reselect.
    if (selectedPosition == null) {
        return
    }

    if (selectedPosition != position) {
        setPosition(selectedPosition)
    }
}

@BindingAdapter("textAndLink")
fun TextView.setLinkifiedText(@StringRes textRes: Int, onLinkClickedCallback: NavigationAction) {
    val text = context.getText(textRes) as SpannedString
    val annotations = text.getSpans(0, text.length, Annotation::class.java)

    val spannableString = SpannableString(text)

    // Only Annotation spans keyed "link" become clickable, over the same range, and all of them
    // call the one callback.
    annotations.filter { "link" == it.key }.forEach { url ->
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                // Cancels queued clicks or long presses on the TextView so they do not fire
                // alongside the link.
                this@setLinkifiedText.cancelPendingInputEvents()
                onLinkClickedCallback.onLinkClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.linkColor = Color.BLACK
                ds.color = Color.BLACK
                ds.isUnderlineText = true
            }
        }, text.getSpanStart(url), text.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    setText(spannableString)
    // Without LinkMovementMethod, touches would not reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("resultHistory", "dateToHighlight", "textColorRes", "numTimeSlots", requireAll = false)
fun ExerciseResultHistoryView.bindExerciseResultHistory(
    data: ExerciseHistoryItem,
    date: Date?,
    @ColorRes textColorRes: Int?,
    numTimeSlots: Int
) {
    this.numTimeSlots = numTimeSlots
    dateToHighlight = date

    // An unset textColorRes arrives as null here and keeps the view's current textColor.
    if (textColorRes != null) {
        textColor = ContextCompat.getColor(context, textColorRes)
    }

    // The settings above are in place before the data is assigned and refreshGraphViewPort is
    // called; postInvalidate then requests a redraw.
    exerciseResultHistoryData = data
    refreshGraphViewPort()
    postInvalidate()
}

@BindingAdapter("exerciseSessionTitle")
fun TextView.setExerciseSessionTitle(exerciseSessionState: ExerciseSessionState) {
    val currentExercise = exerciseSessionState.currentState().exercise
    // One-based: a state at list position 2 is shown as 3, and one missing from the list gives 0.
    val exerciseIndex = exerciseSessionState.exercises.indexOf(exerciseSessionState.currentState()) + 1

    setExerciseTitle(currentExercise, exerciseIndex)
}

@BindingAdapter("exerciseTitle", "indexNumber")
fun TextView.setExerciseTitle(activeExercise: Exercise, indexNumber: Int) {
    val mainTitle = "$indexNumber. ${context.getString(activeExercise.titleRes)}"

    // A defined subtitle goes on a second line; UNDEFINED leaves only the numbered name.
    val finalTitle = activeExercise.subtitle.takeIf {
            subtitle -> subtitle != ExerciseSubtitle.UNDEFINED
    }?.let {
        val subtitle = context.getString(it.stringRes)
        "$mainTitle\n$subtitle"
    } ?: mainTitle

    val spannableTitle = SpannableStringBuilder.valueOf(finalTitle).also { sb ->
        if (activeExercise.subtitle != ExerciseSubtitle.UNDEFINED) {
            val subtitle = context.getString(activeExercise.subtitle.stringRes)
            // The subtitle is the tail of finalTitle: "3. Squats\nSlow" has length 14, so the span
            // covering 10 to 14 shrinks "Slow" to the small dimension.
            sb.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.small)),
                finalTitle.length - subtitle.length,
                finalTitle.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    text = spannableTitle
}

@BindingAdapter("invisibleUnless")
fun View.setInvisibleUnless(isVisible: Boolean?) {
    // Null counts as false in this and the next three adapters: invisibleUnless and visibleIf then
    // hide, invisibleIf and goneIf then show.
    setVisibilityIfChanged(if (isVisible == true) View.VISIBLE else View.INVISIBLE)
}

@BindingAdapter("invisibleIf")
fun View.setInvisibleIf(isInVisible: Boolean?) {
    setVisibilityIfChanged(if (isInVisible == true) View.INVISIBLE else View.VISIBLE)
}

@BindingAdapter("visibleIf")
fun View.setVisibleIf(isVisible: Boolean?) {
    // False or null gives GONE, so the view also gives up its layout space.
    setVisibilityIfChanged(if (isVisible == true) View.VISIBLE else View.GONE)
}

@BindingAdapter("goneIf")
fun View.setGoneIf(isGone: Boolean?) {
    setVisibilityIfChanged(if (isGone == true) View.GONE else View.VISIBLE)
}

@BindingAdapter("bottomMargin")
fun View.setBottomMargin(bottomMargin: Float) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Truncates, e.g. 12.7 becomes 12; reassigning layoutParams relayouts the view, and views
        // without margin params are left unchanged.
        it.bottomMargin = bottomMargin.toInt()
        layoutParams = it
    }
}

@BindingAdapter("buttonListener")
fun RadioRealButtonGroup.setClickedButtonListener(attrChange: InverseBindingListener) {
    setOnClickedButtonListener(RadioButtonListener(this, attrChange))
}

/** The name the profile form's binding (ProfileFormBinding) calls [setClickedButtonListener] by. */
fun RadioRealButtonGroup.setPositionListener(attrChange: InverseBindingListener) = setClickedButtonListener(attrChange)

@BindingAdapter("buttonTextRes")
fun RadioRealButton.setButtonTextRes(@StringRes textRes: Int) {
    text = context.getString(textRes)
}

fun View.setVisibilityIfChanged(newVisibility: Int) {
    // Writes only on a real change, so rebinding the same visibility does nothing.
    if (newVisibility != visibility) {
        visibility = newVisibility
    }
}
